/*
 * Binds QualityInspectionActivity's views into its fields and sends clicks on five views to its
 * onClick(View), then undoes both in unbind(). The constructor does every lookup at once, so the
 * layout must already be set, and a missing id makes the required-view lookup throw with the
 * quoted description. The clickable views are kept here only so unbind() can detach their
 * listeners. unbind() may run once, because the first call clears the target.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class QualityInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private QualityInspectionActivity target;

  /**
   * Kept only so unbind() can remove the listener. The same view is also stored in the activity's
   * tv_reset_filtrate field.
   */
  private View tvResetFiltrateView;

  private View llAllView;

  /**
   * fl_back, ll_clear_date and ll_street get listeners but no activity field, so these references
   * are the only handles kept for them.
   */
  private View flBackView;

  private View llClearDateView;

  private View llStreetView;

  @UiThread
  public QualityInspectionActivity_ViewBinding(QualityInspectionActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityInspectionActivity_ViewBinding(final QualityInspectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_filtrate, "field 'tv_reset_filtrate' and method 'onClick'");
    target.tv_reset_filtrate = Utils.castView(view, R.id.tv_reset_filtrate, "field 'tv_reset_filtrate'", TextView.class);
    tvResetFiltrateView = view;
    // All five listeners pass the clicked view to the same onClick(View), so the activity has to
    // tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_clear_date = Utils.findRequiredViewAsType(source, R.id.tv_clear_date, "field 'tv_clear_date'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.lv_examine = Utils.findRequiredViewAsType(source, R.id.lv_examine, "field 'lv_examine'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClick'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_date, "method 'onClick'");
    llClearDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_street, "method 'onClick'");
    llStreetView = view;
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
    QualityInspectionActivity target = this.target;
    // A second call finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_reset_filtrate = null;
    target.tv_clear_date = null;
    target.tv_street = null;
    target.tv_select_all = null;
    target.iv_empty = null;
    target.lv_examine = null;
    target.ll_all = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks into the activity.
    tvResetFiltrateView.setOnClickListener(null);
    tvResetFiltrateView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    llClearDateView.setOnClickListener(null);
    llClearDateView = null;
    llStreetView.setOnClickListener(null);
    llStreetView = null;
  }
}
