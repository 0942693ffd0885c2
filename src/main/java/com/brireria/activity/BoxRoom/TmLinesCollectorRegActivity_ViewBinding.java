/*
 * Binds a TmLinesCollectorRegActivity to the widgets of its layout with ButterKnife. The
 * constructor finds each view by resource id, stores typed references in the activity's fields,
 * and attaches debounced click listeners that forward to the activity's onClick or back method.
 * Every clickable view is also kept in this object's own fields so that unbind can later detach
 * its listener. The widgets repeat in four numbered groups (no suffix, then 2, 3 and 4). Each
 * group has a garbage-type row, four tap targets, two EditTexts and two picture grids with add
 * buttons. The object is built once after the layout exists, and unbind may be called at most
 * once, because a second call throws.
 */
package com.brireria.activity.BoxRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.MyListView;

/**
 * As an Unbinder, the owner can release every reference and listener set up here with a single
 * unbind call. The fields below carry the state from the constructor to that call.
 */
public class TmLinesCollectorRegActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released, which is the condition the guard in unbind tests.
   */
  private TmLinesCollectorRegActivity target;

  /**
   * Each of these 32 fields holds the same view instance that received a click listener in the
   * constructor. They are typed as plain View because unbind only needs setOnClickListener(null)
   * on them.
   */
  private View ivAddQjImamgeView;
  private View ivAddBhgImamgeView;
  private View ivAddQjImamge2View;
  private View ivAddBhgImamge2View;
  private View ivAddQjImamge3View;
  private View ivAddBhgImamge3View;
  private View ivAddQjImamge4View;
  private View ivAddBhgImamge4View;
  private View tvSubmitView;
  /**
   * These views, from flBackView on, get no field on the activity, so this object's reference is
   * the only one unbind can use to detach their listeners.
   */
  private View flBackView;
  private View rlBoxRoomView;
  private View rlCollectorTimeView;
  private View rlGarbageTypeView;
  private View tvZljtsJianView;
  private View tvZljtsJiaView;
  private View tvZljbsJianView;
  private View tvZljbsJiaView;
  private View rlGarbageType2View;
  private View tvZljtsJian2View;
  private View tvZljtsJia2View;
  private View tvZljbsJian2View;
  private View tvZljbsJia2View;
  private View rlGarbageType3View;
  private View tvZljtsJian3View;
  private View tvZljtsJia3View;
  private View tvZljbsJian3View;
  private View tvZljbsJia3View;
  private View rlGarbageType4View;
  private View tvZljtsJian4View;
  private View tvZljtsJia4View;
  private View tvZljbsJian4View;
  private View tvZljbsJia4View;

  /**
   * Convenience constructor for an activity that binds its whole window.
   */
  @UiThread
  public TmLinesCollectorRegActivity_ViewBinding(TmLinesCollectorRegActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set. Any id
    // missing from that hierarchy makes the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source. All 32 listeners capture target, because it is final, and
   * reach it through that reference.
   */
  @UiThread
  public TmLinesCollectorRegActivity_ViewBinding(final TmLinesCollectorRegActivity target, View source) {
    // Kept so unbind can reach the activity's fields and detect a repeated release.
    this.target = target;

    // Scratch variable, reused for each clickable view. The untyped view is needed both for the
    // cast into the activity field and for attaching the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description is used only in that error message. No lookup depends on an earlier one.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_village = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tv_village'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    // MyListView is the app's own class, so the layout element must be that class or a subclass,
    // or the cast fails here.
    target.lv_collector_reg = Utils.findRequiredViewAsType(source, R.id.lv_collector_reg, "field 'lv_collector_reg'", MyListView.class);
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    target.tv_garbage_type2 = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type2, "field 'tv_garbage_type2'", TextView.class);
    target.tv_garbage_type3 = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type3, "field 'tv_garbage_type3'", TextView.class);
    target.tv_garbage_type4 = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type4, "field 'tv_garbage_type4'", TextView.class);
    target.gv_qjPicture = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture, "field 'gv_qjPicture'", GridView.class);
    // Two steps instead of one: a plain find, then castView on the same instance. The field and
    // the listener therefore share one object, and the description names both uses for the error
    // text.
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge, "field 'iv_add_qjImamge' and method 'onClick'");
    target.iv_add_qjImamge = Utils.castView(view, R.id.iv_add_qjImamge, "field 'iv_add_qjImamge'", ImageView.class);
    ivAddQjImamgeView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previously accepted
    // click has not yet been released on the main thread. A double tap therefore reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets the activity's single onClick tell which of its many
        // sources fired.
        target.onClick(v);
      }
    });
    // The same grid-plus-add-button pattern now repeats for the second picture set of group one,
    // then for groups 2, 3 and 4.
    target.gv_bhgPicture = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture, "field 'gv_bhgPicture'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge, "field 'iv_add_bhgImamge' and method 'onClick'");
    target.iv_add_bhgImamge = Utils.castView(view, R.id.iv_add_bhgImamge, "field 'iv_add_bhgImamge'", ImageView.class);
    ivAddBhgImamgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Group 2 begins. It has the same widget kinds as the first group, with ids suffixed 2.
    target.gv_qjPicture2 = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture2, "field 'gv_qjPicture2'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge2, "field 'iv_add_qjImamge2' and method 'onClick'");
    target.iv_add_qjImamge2 = Utils.castView(view, R.id.iv_add_qjImamge2, "field 'iv_add_qjImamge2'", ImageView.class);
    ivAddQjImamge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv_bhgPicture2 = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture2, "field 'gv_bhgPicture2'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge2, "field 'iv_add_bhgImamge2' and method 'onClick'");
    target.iv_add_bhgImamge2 = Utils.castView(view, R.id.iv_add_bhgImamge2, "field 'iv_add_bhgImamge2'", ImageView.class);
    ivAddBhgImamge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Group 3, with ids suffixed 3.
    target.gv_qjPicture3 = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture3, "field 'gv_qjPicture3'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge3, "field 'iv_add_qjImamge3' and method 'onClick'");
    target.iv_add_qjImamge3 = Utils.castView(view, R.id.iv_add_qjImamge3, "field 'iv_add_qjImamge3'", ImageView.class);
    ivAddQjImamge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv_bhgPicture3 = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture3, "field 'gv_bhgPicture3'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge3, "field 'iv_add_bhgImamge3' and method 'onClick'");
    target.iv_add_bhgImamge3 = Utils.castView(view, R.id.iv_add_bhgImamge3, "field 'iv_add_bhgImamge3'", ImageView.class);
    ivAddBhgImamge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Group 4, with ids suffixed 4. It is the last of the picture grids and add buttons.
    target.gv_qjPicture4 = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture4, "field 'gv_qjPicture4'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge4, "field 'iv_add_qjImamge4' and method 'onClick'");
    target.iv_add_qjImamge4 = Utils.castView(view, R.id.iv_add_qjImamge4, "field 'iv_add_qjImamge4'", ImageView.class);
    ivAddQjImamge4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv_bhgPicture4 = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture4, "field 'gv_bhgPicture4'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge4, "field 'iv_add_bhgImamge4' and method 'onClick'");
    target.iv_add_bhgImamge4 = Utils.castView(view, R.id.iv_add_bhgImamge4, "field 'iv_add_bhgImamge4'", ImageView.class);
    ivAddBhgImamge4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The eight EditTexts get fields but no listeners, so nothing for them is kept here. unbind
    // only nulls them on the activity.
    target.et_zljts = Utils.findRequiredViewAsType(source, R.id.et_zljts, "field 'et_zljts'", EditText.class);
    target.et_zljbs = Utils.findRequiredViewAsType(source, R.id.et_zljbs, "field 'et_zljbs'", EditText.class);
    target.et_zljts2 = Utils.findRequiredViewAsType(source, R.id.et_zljts2, "field 'et_zljts2'", EditText.class);
    target.et_zljbs2 = Utils.findRequiredViewAsType(source, R.id.et_zljbs2, "field 'et_zljbs2'", EditText.class);
    target.et_zljts3 = Utils.findRequiredViewAsType(source, R.id.et_zljts3, "field 'et_zljts3'", EditText.class);
    target.et_zljbs3 = Utils.findRequiredViewAsType(source, R.id.et_zljbs3, "field 'et_zljbs3'", EditText.class);
    target.et_zljts4 = Utils.findRequiredViewAsType(source, R.id.et_zljts4, "field 'et_zljts4'", EditText.class);
    target.et_zljbs4 = Utils.findRequiredViewAsType(source, R.id.et_zljbs4, "field 'et_zljbs4'", EditText.class);
    // Containers exist only for groups 2 to 4; group one has no matching layout field.
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.ll_layout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'll_layout3'", LinearLayout.class);
    target.ll_layout4 = Utils.findRequiredViewAsType(source, R.id.ll_layout4, "field 'll_layout4'", LinearLayout.class);
    // The support-library RecyclerView class is required. A layout using another RecyclerView
    // class would fail the type check.
    target.rv_box_room = Utils.findRequiredViewAsType(source, R.id.rv_box_room, "field 'rv_box_room'", RecyclerView.class);
    target.tv_unbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tv_unbind'", TextView.class);
    // The submit button follows the two-step pattern, so it is both an activity field and an
    // onClick source.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a method binding: the description names just back, no activity field is set, and back()
    // is called without the clicked view.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Like the views that follow, this row is a click source only. Its reference lives solely in
    // rlBoxRoomView.
    view = Utils.findRequiredView(source, R.id.rl_box_room, "method 'onClick'");
    rlBoxRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another listener-only row that forwards to the shared onClick.
    view = Utils.findRequiredView(source, R.id.rl_collector_time, "method 'onClick'");
    rlCollectorTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Group one's garbage-type row. The four tap targets after it belong to the same group.
    view = Utils.findRequiredView(source, R.id.rl_garbage_type, "method 'onClick'");
    rlGarbageTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Four listener-only tap targets for group one. Each sends its own view to onClick so the
    // activity can tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian, "method 'onClick'");
    tvZljtsJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia, "method 'onClick'");
    tvZljtsJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian, "method 'onClick'");
    tvZljbsJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia, "method 'onClick'");
    tvZljbsJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Group 2's row and its four tap targets repeat the group-one wiring with ids suffixed 2.
    view = Utils.findRequiredView(source, R.id.rl_garbage_type2, "method 'onClick'");
    rlGarbageType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian2, "method 'onClick'");
    tvZljtsJian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia2, "method 'onClick'");
    tvZljtsJia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian2, "method 'onClick'");
    tvZljbsJian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia2, "method 'onClick'");
    tvZljbsJia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Group 3's row and tap targets, with ids suffixed 3.
    view = Utils.findRequiredView(source, R.id.rl_garbage_type3, "method 'onClick'");
    rlGarbageType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian3, "method 'onClick'");
    tvZljtsJian3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia3, "method 'onClick'");
    tvZljtsJia3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian3, "method 'onClick'");
    tvZljbsJian3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia3, "method 'onClick'");
    tvZljbsJia3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Group 4's row and tap targets, with ids suffixed 4.
    view = Utils.findRequiredView(source, R.id.rl_garbage_type4, "method 'onClick'");
    rlGarbageType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian4, "method 'onClick'");
    tvZljtsJian4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia4, "method 'onClick'");
    tvZljtsJia4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian4, "method 'onClick'");
    tvZljbsJian4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last binding. After it returns, all 40 activity fields are set and all 32 listener views
    // are stored.
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia4, "method 'onClick'");
    tvZljbsJia4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the guard and all later steps work on one snapshot of the field.
    TmLinesCollectorRegActivity target = this.target;
    // A second call finds null and throws, so callers must release exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call fails at the guard even if this one was
    // interrupted part way.
    this.target = null;

    // All 40 activity fields set in the constructor are nulled. Activity code that touches these
    // widgets after unbind would get a NullPointerException, so unbind belongs after their last
    // use.
    target.tv_title = null;
    target.tv_status = null;
    target.tv_village = null;
    target.tv_detail_address = null;
    target.lv_collector_reg = null;
    target.tv_collect_time = null;
    target.tv_garbage_type = null;
    target.tv_garbage_type2 = null;
    target.tv_garbage_type3 = null;
    target.tv_garbage_type4 = null;
    target.gv_qjPicture = null;
    target.iv_add_qjImamge = null;
    target.gv_bhgPicture = null;
    target.iv_add_bhgImamge = null;
    target.gv_qjPicture2 = null;
    target.iv_add_qjImamge2 = null;
    target.gv_bhgPicture2 = null;
    target.iv_add_bhgImamge2 = null;
    target.gv_qjPicture3 = null;
    target.iv_add_qjImamge3 = null;
    target.gv_bhgPicture3 = null;
    target.iv_add_bhgImamge3 = null;
    target.gv_qjPicture4 = null;
    target.iv_add_qjImamge4 = null;
    target.gv_bhgPicture4 = null;
    target.iv_add_bhgImamge4 = null;
    target.et_zljts = null;
    target.et_zljbs = null;
    target.et_zljts2 = null;
    target.et_zljbs2 = null;
    target.et_zljts3 = null;
    target.et_zljbs3 = null;
    target.et_zljts4 = null;
    target.et_zljbs4 = null;
    target.ll_layout2 = null;
    target.ll_layout3 = null;
    target.ll_layout4 = null;
    target.rv_box_room = null;
    target.tv_unbind = null;
    // The activity-field part ends here. The views below also need their listeners removed,
    // because each anonymous listener holds target.
    target.tv_submit = null;

    // Removing the listener breaks the path from the view back to the activity through the
    // captured target. Dropping the field then frees this object's own reference.
    ivAddQjImamgeView.setOnClickListener(null);
    ivAddQjImamgeView = null;
    ivAddBhgImamgeView.setOnClickListener(null);
    ivAddBhgImamgeView = null;
    ivAddQjImamge2View.setOnClickListener(null);
    ivAddQjImamge2View = null;
    ivAddBhgImamge2View.setOnClickListener(null);
    ivAddBhgImamge2View = null;
    ivAddQjImamge3View.setOnClickListener(null);
    ivAddQjImamge3View = null;
    ivAddBhgImamge3View.setOnClickListener(null);
    ivAddBhgImamge3View = null;
    ivAddQjImamge4View.setOnClickListener(null);
    ivAddQjImamge4View = null;
    ivAddBhgImamge4View.setOnClickListener(null);
    ivAddBhgImamge4View = null;
    // The submit and back views are handled the same way. Back has no activity field, so this
    // stored reference is the only way to reach its listener.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    // The listener-only rows and tap targets are released in the order they were bound, one group
    // at a time.
    rlBoxRoomView.setOnClickListener(null);
    rlBoxRoomView = null;
    rlCollectorTimeView.setOnClickListener(null);
    rlCollectorTimeView = null;
    rlGarbageTypeView.setOnClickListener(null);
    rlGarbageTypeView = null;
    tvZljtsJianView.setOnClickListener(null);
    tvZljtsJianView = null;
    tvZljtsJiaView.setOnClickListener(null);
    tvZljtsJiaView = null;
    tvZljbsJianView.setOnClickListener(null);
    tvZljbsJianView = null;
    tvZljbsJiaView.setOnClickListener(null);
    tvZljbsJiaView = null;
    // Group 2's row and tap targets.
    rlGarbageType2View.setOnClickListener(null);
    rlGarbageType2View = null;
    tvZljtsJian2View.setOnClickListener(null);
    tvZljtsJian2View = null;
    tvZljtsJia2View.setOnClickListener(null);
    tvZljtsJia2View = null;
    tvZljbsJian2View.setOnClickListener(null);
    tvZljbsJian2View = null;
    tvZljbsJia2View.setOnClickListener(null);
    tvZljbsJia2View = null;
    // Group 3's row and tap targets.
    rlGarbageType3View.setOnClickListener(null);
    rlGarbageType3View = null;
    tvZljtsJian3View.setOnClickListener(null);
    tvZljtsJian3View = null;
    tvZljtsJia3View.setOnClickListener(null);
    tvZljtsJia3View = null;
    tvZljbsJian3View.setOnClickListener(null);
    tvZljbsJian3View = null;
    tvZljbsJia3View.setOnClickListener(null);
    tvZljbsJia3View = null;
    // Group 4's row and tap targets. After the last pair, every one of the 32 stored views is
    // detached and null.
    rlGarbageType4View.setOnClickListener(null);
    rlGarbageType4View = null;
    tvZljtsJian4View.setOnClickListener(null);
    tvZljtsJian4View = null;
    tvZljtsJia4View.setOnClickListener(null);
    tvZljtsJia4View = null;
    tvZljbsJian4View.setOnClickListener(null);
    tvZljbsJian4View = null;
    tvZljbsJia4View.setOnClickListener(null);
    tvZljbsJia4View = null;
  }
}
