/*
 * Connects TmCollectCarActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by resource id, stores it on the activity, and attaches click
 * listeners that call collect and back. unbind undoes this by nulling the fields and removing both
 * listeners, and may run only once.
 */
package com.brireria.activity.BoxRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class TmCollectCarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so a second call can be detected.
   */
  private TmCollectCarActivity target;

  /**
   * Kept only so unbind can detach the listener set on the collect button.
   */
  private View view2131296982;

  /**
   * Kept for the back area, which gets a listener but has no field on the activity.
   */
  private View view2131296424;

  @UiThread
  public TmCollectCarActivity_ViewBinding(TmCollectCarActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView for the
    // layout's ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmCollectCarActivity_ViewBinding(final TmCollectCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the layout lacks the id,
    // rather than leaving the field null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_shouche_time = Utils.findRequiredViewAsType(source, R.id.ll_shouche_time, "field 'll_shouche_time'", LinearLayout.class);
    // tv_collect is both a field and a click target, so it is found once, cast for the field, and
    // then wired.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'collect'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view2131296982 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap calls collect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    target.tv_since_number = Utils.findRequiredViewAsType(source, R.id.tv_since_number, "field 'tv_since_number'", TextView.class);
    target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
    target.tv_lines_name = Utils.findRequiredViewAsType(source, R.id.tv_lines_name, "field 'tv_lines_name'", TextView.class);
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    target.tv_navigating_mate = Utils.findRequiredViewAsType(source, R.id.tv_navigating_mate, "field 'tv_navigating_mate'", TextView.class);
    target.tv_withcar_personnel = Utils.findRequiredViewAsType(source, R.id.tv_withcar_personnel, "field 'tv_withcar_personnel'", TextView.class);
    target.tv_out_car_time = Utils.findRequiredViewAsType(source, R.id.tv_out_car_time, "field 'tv_out_car_time'", TextView.class);
    target.tv_offrunning_time = Utils.findRequiredViewAsType(source, R.id.tv_offrunning_time, "field 'tv_offrunning_time'", TextView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    // fl_back has no field, so only the listener is set and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TmCollectCarActivity target = this.target;
    // A second unbind throws instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_shouche_time = null;
    target.tv_collect = null;
    target.tv_since_number = null;
    target.tv_plate_number = null;
    target.tv_lines_name = null;
    target.tv_garbage_type = null;
    target.tv_navigating_mate = null;
    target.tv_withcar_personnel = null;
    target.tv_out_car_time = null;
    target.tv_offrunning_time = null;
    target.rv_recycler = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
