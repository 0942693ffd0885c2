/*
 * Connects `CollectorHistoryActivity` to its layout: it looks up each annotated view by id,
 * assigns it to the activity's field, and sends clicks on the four clickable views to the
 * activity's `onClick`. The clickable views are kept in fields so that `unbind` can remove their
 * listeners. `unbind` also nulls the activity's view fields and can be called only once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CollectorHistoryActivity_ViewBinding implements Unbinder {
  private CollectorHistoryActivity target;

  /**
   * Each of these four fields holds one clickable view, in the order the views are found below, so
   * `unbind` can remove its listener.
   */
  private View view2131296987;

  private View view2131296424;

  private View view2131296769;

  private View view2131296798;

  @UiThread
  public CollectorHistoryActivity_ViewBinding(CollectorHistoryActivity target) {
    // With only the activity given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectorHistoryActivity_ViewBinding(final CollectorHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, then cast to TextView
    // and stored in both places.
    view = Utils.findRequiredView(source, R.id.tv_collector_date, "field 'tv_collector_date' and method 'onClick'");
    target.tv_collector_date = Utils.castView(view, R.id.tv_collector_date, "field 'tv_collector_date'", TextView.class);
    view2131296987 = view;
    // Clicks pass through the debouncing listener before reaching `onClick`, which switches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_clear_number = Utils.findRequiredViewAsType(source, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);
    target.tv_unqualification_number = Utils.findRequiredViewAsType(source, R.id.tv_unqualification_number, "field 'tv_unqualification_number'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.tv_qingyun = Utils.findRequiredViewAsType(source, R.id.tv_qingyun, "field 'tv_qingyun'", TextView.class);
    // This view has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_point, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unqualification_point, "method 'onClick'");
    view2131296798 = view;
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
    CollectorHistoryActivity target = this.target;
    // A second call fails, because `target` is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_collector_date = null;
    target.tv_clear_number = null;
    target.tv_unqualification_number = null;
    target.refreshLayout = null;
    target.rv_history = null;
    target.tv_qingyun = null;

    // The listeners are removed first, then the views are released.
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}
