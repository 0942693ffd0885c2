/*
 * Binds the views of a LinesCollectorRegSjActivity layout into that activity's fields and sends
 * clicks on fourteen views to the activity, using Butter Knife's helper calls. The two-argument
 * constructor looks up every required view under a root view, casting it where a typed field is
 * filled. For each clickable view it also keeps its own reference, so unbind can later detach the
 * listener. The one-argument constructor uses the activity window's decor view as that root.
 * unbind may run only once after construction: it nulls the activity's view fields, clears every
 * stored listener and drops the target.
 */
package com.brireria.activity;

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

public class LinesCollectorRegSjActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks bindings that have already
   * been cleared.
   */
  private LinesCollectorRegSjActivity target;

  /**
   * Each of these holds a view that got a click listener, whether or not it also fills an activity
   * field, so unbind can remove exactly those listeners.
   */
  private View viewIvBack;
  private View viewIvAddBhgImamge;
  private View viewIvAddBhgImamge2;
  private View viewIvAddQjImamge;
  private View viewIvAddQjImamge2;
  private View viewTvWeightJian;
  private View viewTvWeightJia;
  private View viewTvWeightJian2;
  private View viewTvWeightJia2;
  private View viewTvSubmit;
  private View viewRlGarbageType;
  private View viewRlGarbageType2;
  private View viewRlCollectorTime;
  private View viewRlBoxRoom;

  @UiThread
  public LinesCollectorRegSjActivity_ViewBinding(LinesCollectorRegSjActivity target) {
    // The decor view is the window's root, so the lookups cover the content view; this only works
    // after the activity has called setContentView, otherwise the required views are missing and
    // the Butter Knife lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinesCollectorRegSjActivity_ViewBinding(final LinesCollectorRegSjActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted description is what the error
    // message names if the id is absent or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.gv_qjPicture = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture, "field 'gv_qjPicture'", GridView.class);
    target.gv_bhgPicture = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture, "field 'gv_bhgPicture'", GridView.class);
    // Views that are both a field and a click target are found once and cast separately, so the
    // same instance fills the field and is stored for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge, "field 'iv_add_qjImamge' and method 'onClick'");
    target.iv_add_qjImamge = Utils.castView(view, R.id.iv_add_qjImamge, "field 'iv_add_qjImamge'", ImageView.class);
    viewIvAddQjImamge = view;
    // Butter Knife's debouncing listener drops a further click on any such listener that comes
    // before its re-enable post has run, so rapid double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Thirteen of the fourteen listeners call the same onClick with the clicked view, so the
        // activity must tell the sources apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge, "field 'iv_add_bhgImamge' and method 'onClick'");
    target.iv_add_bhgImamge = Utils.castView(view, R.id.iv_add_bhgImamge, "field 'iv_add_bhgImamge'", ImageView.class);
    viewIvAddBhgImamge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.lv_collector_reg = Utils.findRequiredViewAsType(source, R.id.lv_collector_reg, "field 'lv_collector_reg'", MyListView.class);
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    target.tv_garbage_type2 = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type2, "field 'tv_garbage_type2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_qjImamge2, "field 'iv_add_qjImamge2' and method 'onClick'");
    target.iv_add_qjImamge2 = Utils.castView(view, R.id.iv_add_qjImamge2, "field 'iv_add_qjImamge2'", ImageView.class);
    viewIvAddQjImamge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bhgImamge2, "field 'iv_add_bhgImamge2' and method 'onClick'");
    target.iv_add_bhgImamge2 = Utils.castView(view, R.id.iv_add_bhgImamge2, "field 'iv_add_bhgImamge2'", ImageView.class);
    viewIvAddBhgImamge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_qjPicture2 = Utils.findRequiredViewAsType(source, R.id.gv_qjPicture2, "field 'gv_qjPicture2'", GridView.class);
    target.gv_bhgPicture2 = Utils.findRequiredViewAsType(source, R.id.gv_bhgPicture2, "field 'gv_bhgPicture2'", GridView.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_weight2 = Utils.findRequiredViewAsType(source, R.id.et_weight2, "field 'et_weight2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.rv_box_room = Utils.findRequiredViewAsType(source, R.id.rv_box_room, "field 'rv_box_room'", RecyclerView.class);
    // iv_back fills no field and only gets a listener, which calls back() without passing the
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // From here on the views fill no activity field; they are only stored locally and wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_weight_jian, "method 'onClick'");
    viewTvWeightJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight_jia, "method 'onClick'");
    viewTvWeightJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight_jian2, "method 'onClick'");
    viewTvWeightJian2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight_jia2, "method 'onClick'");
    viewTvWeightJia2 = view;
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
    view = Utils.findRequiredView(source, R.id.rl_garbage_type2, "method 'onClick'");
    viewRlGarbageType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collector_time, "method 'onClick'");
    viewRlCollectorTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_box_room, "method 'onClick'");
    viewRlBoxRoom = view;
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
    // Copying to a local and nulling the field before any other work makes a second unbind call
    // hit the exception instead of acting on half-cleared state.
    LinesCollectorRegSjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity holding no references to views after unbinding.
    target.tv_title = null;
    target.tv_status = null;
    target.tv_point_name = null;
    target.tv_address = null;
    target.tv_detail_address = null;
    target.gv_qjPicture = null;
    target.gv_bhgPicture = null;
    target.iv_add_qjImamge = null;
    target.iv_add_bhgImamge = null;
    target.tv_collect_time = null;
    target.lv_collector_reg = null;
    target.tv_garbage_type = null;
    target.tv_garbage_type2 = null;
    target.iv_add_qjImamge2 = null;
    target.iv_add_bhgImamge2 = null;
    target.gv_qjPicture2 = null;
    target.gv_bhgPicture2 = null;
    target.et_weight = null;
    target.et_weight2 = null;
    target.tv_submit = null;
    target.ll_layout2 = null;
    target.rv_box_room = null;

    // Each anonymous listener captures the final target parameter, so removing it breaks the link
    // from the view back to the activity before the stored view reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvAddBhgImamge.setOnClickListener(null);
    viewIvAddBhgImamge = null;
    viewIvAddBhgImamge2.setOnClickListener(null);
    viewIvAddBhgImamge2 = null;
    viewIvAddQjImamge.setOnClickListener(null);
    viewIvAddQjImamge = null;
    viewIvAddQjImamge2.setOnClickListener(null);
    viewIvAddQjImamge2 = null;
    viewTvWeightJian.setOnClickListener(null);
    viewTvWeightJian = null;
    viewTvWeightJia.setOnClickListener(null);
    viewTvWeightJia = null;
    viewTvWeightJian2.setOnClickListener(null);
    viewTvWeightJian2 = null;
    viewTvWeightJia2.setOnClickListener(null);
    viewTvWeightJia2 = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlGarbageType.setOnClickListener(null);
    viewRlGarbageType = null;
    viewRlGarbageType2.setOnClickListener(null);
    viewRlGarbageType2 = null;
    viewRlCollectorTime.setOnClickListener(null);
    viewRlCollectorTime = null;
    viewRlBoxRoom.setOnClickListener(null);
    viewRlBoxRoom = null;
  }
}
