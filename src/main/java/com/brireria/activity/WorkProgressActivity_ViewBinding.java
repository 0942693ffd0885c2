/*
 * Connects WorkProgressActivity's annotated fields and click handler to views in its layout, and
 * detaches them again on unbind. The one-argument constructor uses the window's decor view as the
 * root for lookups. The two-argument constructor fills tv_title, lv_work_progress and iv_empty,
 * and gives fl_back and ll_search debouncing listeners that both forward to target.onClick. Each
 * clicked view is kept in a field so unbind can remove its listener.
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

public class WorkProgressActivity_ViewBinding implements Unbinder {
  private WorkProgressActivity target;

  private View view2131296424;

  private View view2131296610;

  @UiThread
  public WorkProgressActivity_ViewBinding(WorkProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkProgressActivity_ViewBinding(final WorkProgressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout change shows up at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_work_progress = Utils.findRequiredViewAsType(source, R.id.lv_work_progress, "field 'lv_work_progress'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view2131296610 = view;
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
    WorkProgressActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_work_progress = null;
    target.iv_empty = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
