/*
 * Connects the views in CollectCarActivity's layout to its fields and routes clicks on the collect
 * and back views to collect() and back(). The constructor must run after the layout is set,
 * because each required lookup throws when its id is missing from the view tree. unbind later
 * clears the same fields and detaches both click listeners.
 */
package com.brireria.activity;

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

public class CollectCarActivity_ViewBinding implements Unbinder {
  private CollectCarActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131296424;

  /**
   * Holds the collect view so unbind can remove its listener.
   */
  private View view2131296982;

  @UiThread
  public CollectCarActivity_ViewBinding(CollectCarActivity target) {
    // With only the activity given, the lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectCarActivity_ViewBinding(final CollectCarActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_shouche_time = Utils.findRequiredViewAsType(source, R.id.ll_shouche_time, "field 'll_shouche_time'", LinearLayout.class);
    // tv_collect is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'collect'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view2131296982 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls collect() once.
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
    // fl_back has no field; only its click is bound, to back().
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
    CollectCarActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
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

    // Listeners are removed before the view references are dropped, so these views no longer hold
    // on to the activity.
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
