/*
 * Binds DispatcherTaskActivity's eight view fields and wires two click views through debouncing
 * listeners, which are kept in fields so unbind can remove them. A tap on fl_back runs
 * target.back() and then target.onClick with the same view; a tap on tv_add_task runs only
 * onClick.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class DispatcherTaskActivity_ViewBinding implements Unbinder {
  private DispatcherTaskActivity target;

  private View view7f0800b8;

  private View view7f0800d9;

  @UiThread
  public DispatcherTaskActivity_ViewBinding(DispatcherTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatcherTaskActivity_ViewBinding(final DispatcherTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
    target.tv_collector_type = Utils.findRequiredViewAsType(source, R.id.tv_collector_type, "field 'tv_collector_type'", TextView.class);
    target.tv_collector_date = Utils.findRequiredViewAsType(source, R.id.tv_collector_date, "field 'tv_collector_date'", TextView.class);
    target.tv_navigating_mate = Utils.findRequiredViewAsType(source, R.id.tv_navigating_mate, "field 'tv_navigating_mate'", TextView.class);
    target.tv_withcar_personnel = Utils.findRequiredViewAsType(source, R.id.tv_withcar_personnel, "field 'tv_withcar_personnel'", TextView.class);
    target.lv_dispatcher_task = Utils.findRequiredViewAsType(source, R.id.lv_dispatcher_task, "field 'lv_dispatcher_task'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    // The description names both methods because this one listener calls both. back() runs first,
    // so onBackPressed has already started when onClick receives the fl_back view.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back' and method 'onClick'");
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_task, "method 'onClick'");
    view7f0800d9 = view;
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
    DispatcherTaskActivity target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_plate_number = null;
    target.tv_collector_type = null;
    target.tv_collector_date = null;
    target.tv_navigating_mate = null;
    target.tv_withcar_personnel = null;
    target.lv_dispatcher_task = null;
    target.iv_empty = null;

    // Each listener is removed before its field is cleared, so neither view keeps the anonymous
    // class that references the activity.
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
  }
}
