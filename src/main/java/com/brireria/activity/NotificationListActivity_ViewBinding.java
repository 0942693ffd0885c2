/*
 * Connects NotificationListActivity's annotated fields and click handler to views in its layout,
 * and later releases them. The constructor looks up each required view in the source view, assigns
 * the fields, and routes clicks on the date label, the issue button and the back area to the
 * activity's onClick through debouncing listeners. unbind clears the target, the fields and those
 * three listeners, and works only once.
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

public class NotificationListActivity_ViewBinding implements Unbinder {
  private NotificationListActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View tvResetFiltrateView;
  private View tvOpenOrderView;
  private View flBackView;

  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    // With only an activity given, the window's decor view is the view searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationListActivity_ViewBinding(final NotificationListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_filtrate, "field 'tv_reset_filtrate' and method 'onClick'");
    target.tv_reset_filtrate = Utils.castView(view, R.id.tv_reset_filtrate, "field 'tv_reset_filtrate'", TextView.class);
    tvResetFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_order, "field 'tv_open_order' and method 'onClick'");
    target.tv_open_order = Utils.castView(view, R.id.tv_open_order, "field 'tv_open_order'", TextView.class);
    tvOpenOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area has no field on the activity; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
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
    NotificationListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_reset_filtrate = null;
    target.iv_empty = null;
    target.lv_history = null;
    target.tv_open_order = null;

    tvResetFiltrateView.setOnClickListener(null);
    tvResetFiltrateView = null;
    tvOpenOrderView.setOnClickListener(null);
    tvOpenOrderView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
