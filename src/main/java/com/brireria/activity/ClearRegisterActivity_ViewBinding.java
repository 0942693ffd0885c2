/*
 * Binds the clear-registration screen: seventeen view fields of ClearRegisterActivity, plus
 * thirteen click listeners. Three of the bound views, iv_picture1 to iv_picture3, are both fields
 * and click targets; the other ten click views have no field. Every listener forwards the clicked
 * view to target.onClick, so that one method serves the picture slots, the back button, the row
 * selectors, the add button and save. The constructor needs a source containing every id. unbind
 * reverses the work once, nulling the activity's fields and the kept click views.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.MyListView;

public class ClearRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second call detects that and throws.
   */
  private ClearRegisterActivity target;
  /**
   * Untyped handles for the thirteen click views, kept so unbind can detach their listeners. The
   * three picture handles are the same objects as the activity's iv_picture fields.
   */
  private View viewIvPicture1;
  private View viewIvPicture2;
  private View viewIvPicture3;
  private View viewFlBack;
  private View viewRlClearTime;
  private View viewRlOperatingLines;
  private View viewRlNavigatingMate;
  private View viewTvSave;
  private View viewRlFollowingPersonnel;
  private View viewLlAddClearNumber;
  private View viewRlPlateNumber;
  private View viewRlGarbageType;
  private View viewRlClearDianwei;

  @UiThread
  public ClearRegisterActivity_ViewBinding(ClearRegisterActivity target) {
    // The decor view covers the whole window, so this form works only after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearRegisterActivity_ViewBinding(final ClearRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field description, when the
    // id is absent from source or the view has the wrong class.
    target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    target.tv_clear_dianwei = Utils.findRequiredViewAsType(source, R.id.tv_clear_dianwei, "field 'tv_clear_dianwei'", TextView.class);
    target.tv_clear_time = Utils.findRequiredViewAsType(source, R.id.tv_clear_time, "field 'tv_clear_time'", TextView.class);
    target.tv_operating_lines = Utils.findRequiredViewAsType(source, R.id.tv_operating_lines, "field 'tv_operating_lines'", TextView.class);
    // The four EditText fields are bound as plain references. No listener or text watcher is
    // attached to them here.
    target.et_bhg_baoshu = Utils.findRequiredViewAsType(source, R.id.et_bhg_baoshu, "field 'et_bhg_baoshu'", EditText.class);
    target.et_bhg_tongshu = Utils.findRequiredViewAsType(source, R.id.et_bhg_tongshu, "field 'et_bhg_tongshu'", EditText.class);
    target.et_zlj_baoshu = Utils.findRequiredViewAsType(source, R.id.et_zlj_baoshu, "field 'et_zlj_baoshu'", EditText.class);
    target.et_zlj_tongshu = Utils.findRequiredViewAsType(source, R.id.et_zlj_tongshu, "field 'et_zlj_tongshu'", EditText.class);
    target.tv_navigating_mate = Utils.findRequiredViewAsType(source, R.id.tv_navigating_mate, "field 'tv_navigating_mate'", TextView.class);
    target.tv_following_personnel = Utils.findRequiredViewAsType(source, R.id.tv_following_personnel, "field 'tv_following_personnel'", TextView.class);
    // The field is named tvTitle while the id is tv_title. The quoted description uses the field
    // name, and that name is what an error for an absent view reports.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    // The view with this id must be a MyListView in the layout. A view of another class fails the
    // type check and the whole bind throws.
    target.lvPicture = Utils.findRequiredViewAsType(source, R.id.lv_picture, "field 'lvPicture'", MyListView.class);
    // A view that is both a field and a click target is fetched once without a type. castView then
    // checks that it is an ImageView before the field is set, and the same untyped reference is
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_picture1, "field 'iv_picture1' and method 'onClick'");
    target.iv_picture1 = Utils.castView(view, R.id.iv_picture1, "field 'iv_picture1'", ImageView.class);
    viewIvPicture1 = view;
    // The debounce is shared across all debounced views, so tapping two picture slots in the same
    // instant produces only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped picture view itself, which is the only way onClick can
        // know which of the three slots was chosen.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture2, "field 'iv_picture2' and method 'onClick'");
    target.iv_picture2 = Utils.castView(view, R.id.iv_picture2, "field 'iv_picture2'", ImageView.class);
    viewIvPicture2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture3, "field 'iv_picture3' and method 'onClick'");
    target.iv_picture3 = Utils.castView(view, R.id.iv_picture3, "field 'iv_picture3'", ImageView.class);
    viewIvPicture3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_back and the rows that follow have no activity field, so only a listener is attached and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row selector below is a separate required lookup. A layout that lacks any one of them
    // makes the constructor throw before later listeners are set.
    view = Utils.findRequiredView(source, R.id.rl_clear_time, "method 'onClick'");
    viewRlClearTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_operating_lines, "method 'onClick'");
    viewRlOperatingLines = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_navigating_mate, "method 'onClick'");
    viewRlNavigatingMate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_save goes through the same debounce as the rows, so a double tap on save yields one
    // onClick call.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_following_personnel, "method 'onClick'");
    viewRlFollowingPersonnel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_add_clear_number is bound like the row selectors, although its id prefix differs. The
    // lookup only needs the id to exist, with no type check.
    view = Utils.findRequiredView(source, R.id.ll_add_clear_number, "method 'onClick'");
    viewLlAddClearNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plate_number, "method 'onClick'");
    viewRlPlateNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_garbage_type, "method 'onClick'");
    viewRlGarbageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click view. Once it is wired, the constructor has stored thirteen kept views, and
    // each must be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.rl_clear_dianwei, "method 'onClick'");
    viewRlClearDianwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearRegisterActivity target = this.target;
    // A repeated unbind fails here, before any field is touched, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity must not use them after unbind. Any later
    // access sees null.
    target.tv_plate_number = null;
    target.tv_garbage_type = null;
    target.tv_clear_dianwei = null;
    target.tv_clear_time = null;
    target.tv_operating_lines = null;
    target.et_bhg_baoshu = null;
    target.et_bhg_tongshu = null;
    target.et_zlj_baoshu = null;
    target.et_zlj_tongshu = null;
    target.tv_navigating_mate = null;
    target.tv_following_personnel = null;
    target.tvTitle = null;
    target.rl_main = null;
    target.lvPicture = null;
    // The picture fields are nulled here and their kept views are detached below. Both refer to
    // the same objects, so both steps are needed to release them from the activity and from this
    // binder.
    target.iv_picture1 = null;
    target.iv_picture2 = null;
    target.iv_picture3 = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep an
    // anonymous listener that still holds target.
    viewIvPicture1.setOnClickListener(null);
    viewIvPicture1 = null;
    viewIvPicture2.setOnClickListener(null);
    viewIvPicture2 = null;
    viewIvPicture3.setOnClickListener(null);
    viewIvPicture3 = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewRlClearTime.setOnClickListener(null);
    viewRlClearTime = null;
    viewRlOperatingLines.setOnClickListener(null);
    viewRlOperatingLines = null;
    viewRlNavigatingMate.setOnClickListener(null);
    viewRlNavigatingMate = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewRlFollowingPersonnel.setOnClickListener(null);
    viewRlFollowingPersonnel = null;
    viewLlAddClearNumber.setOnClickListener(null);
    viewLlAddClearNumber = null;
    viewRlPlateNumber.setOnClickListener(null);
    viewRlPlateNumber = null;
    viewRlGarbageType.setOnClickListener(null);
    viewRlGarbageType = null;
    // After this step every reference this object held is null, and it cannot be used to bind
    // again.
    viewRlClearDianwei.setOnClickListener(null);
    viewRlClearDianwei = null;
  }
}
