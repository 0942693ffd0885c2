/*
 * Connects YellowOrderListDetailActivity's annotated fields and its onclick handler to views under
 * a root view, and clears them on unbind. The one-argument constructor looks views up from the
 * window's decor view. The two-argument constructor assigns every TextView and LinearLayout field,
 * and gives tv_collector_history and fl_back debouncing listeners that forward to target.onclick.
 * Each of those two views is kept in a field so unbind can detach its listener.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class YellowOrderListDetailActivity_ViewBinding implements Unbinder {
  private YellowOrderListDetailActivity target;

  private View view2131296988;

  private View view2131296424;

  @UiThread
  public YellowOrderListDetailActivity_ViewBinding(YellowOrderListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowOrderListDetailActivity_ViewBinding(final YellowOrderListDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout change shows up at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_encoding = Utils.findRequiredViewAsType(source, R.id.tv_encoding, "field 'tv_encoding'", TextView.class);
    target.tv_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tv_time_limit'", TextView.class);
    target.tv_street_name = Utils.findRequiredViewAsType(source, R.id.tv_street_name, "field 'tv_street_name'", TextView.class);
    target.tv_district_phone = Utils.findRequiredViewAsType(source, R.id.tv_district_phone, "field 'tv_district_phone'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    // tv_collector_history is both a field and a click source, so it is found once, cast into the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_collector_history, "field 'tv_collector_history' and method 'onclick'");
    target.tv_collector_history = Utils.castView(view, R.id.tv_collector_history, "field 'tv_collector_history'", TextView.class);
    view2131296988 = view;
    // Debouncing drops a click that comes too soon after another, so a quick double tap does not
    // open the history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_dry_garbage = Utils.findRequiredViewAsType(source, R.id.ll_dry_garbage, "field 'll_dry_garbage'", LinearLayout.class);
    target.ll_recycling = Utils.findRequiredViewAsType(source, R.id.ll_recycling, "field 'll_recycling'", LinearLayout.class);
    target.ll_humid_garbage = Utils.findRequiredViewAsType(source, R.id.ll_humid_garbage, "field 'll_humid_garbage'", LinearLayout.class);
    target.ll_venomous_garbage = Utils.findRequiredViewAsType(source, R.id.ll_venomous_garbage, "field 'll_venomous_garbage'", LinearLayout.class);
    // fl_back is only a click source, so it is looked up without a cast and without a field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onclick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowOrderListDetailActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field; code that touches a view after unbind then meets null instead of a
    // detached view.
    target.tv_title = null;
    target.tv_content = null;
    target.tv_encoding = null;
    target.tv_time_limit = null;
    target.tv_street_name = null;
    target.tv_district_phone = null;
    target.tv_company_name = null;
    target.tv_garbage_type = null;
    target.tv_collector_history = null;
    target.ll_dry_garbage = null;
    target.ll_recycling = null;
    target.ll_humid_garbage = null;
    target.ll_venomous_garbage = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
