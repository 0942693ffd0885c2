/*
 * Connects MonthStatisticsActivity to its layout. The title, statistics list and empty image are
 * looked up by id and stored on the activity. The back area forwards clicks to onClick with the
 * clicked view. unbind() nulls those fields, detaches the listener, and may run only once.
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

public class MonthStatisticsActivity_ViewBinding implements Unbinder {
  private MonthStatisticsActivity target;

  /**
   * Holds the back view so its listener can be removed in unbind(). Unlike the other views, it is
   * not stored on the activity.
   */
  private View viewFlBack;

  @UiThread
  public MonthStatisticsActivity_ViewBinding(MonthStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthStatisticsActivity_ViewBinding(final MonthStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener passes the clicked view through, which matches the onClick(View)
        // signature.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_statistics = null;
    target.iv_empty = null;

    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
  }
}
