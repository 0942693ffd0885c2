/*
 * Connects the activity's annotated view fields to views looked up by id, and routes clicks on the
 * confirm and back views to the activity's onclick. Every lookup is required, so construction must
 * follow setting the content view. unbind clears the same fields and listeners and may run only
 * once.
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

public class SubmitNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings are gone.
   */
  private SubmitNotificationActivity target;

  /**
   * Kept so unbind can remove the click listener from the confirm view.
   */
  private View tv_affirm_view;

  private View fl_back_view;

  @UiThread
  public SubmitNotificationActivity_ViewBinding(SubmitNotificationActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as in
    // onCreate, where bind follows setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitNotificationActivity_ViewBinding(final SubmitNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_encoding = Utils.findRequiredViewAsType(source, R.id.tv_encoding, "field 'tv_encoding'", TextView.class);
    target.tv_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tv_time_limit'", TextView.class);
    target.tv_street_name = Utils.findRequiredViewAsType(source, R.id.tv_street_name, "field 'tv_street_name'", TextView.class);
    target.tv_street_phone = Utils.findRequiredViewAsType(source, R.id.tv_street_phone, "field 'tv_street_phone'", TextView.class);
    target.tv_district_phone = Utils.findRequiredViewAsType(source, R.id.tv_district_phone, "field 'tv_district_phone'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    // The confirm view is both a field and a click target, so it is found once and reused for the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onclick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    tv_affirm_view = view;
    // The debouncing listener filters taps that arrive in quick succession before forwarding to
    // onclick, which switches on the view id.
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
    // The back view has no field, only a listener, so it needs a plain lookup without a cast.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onclick'");
    fl_back_view = view;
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
    SubmitNotificationActivity target = this.target;
    // A second unbind call fails here instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_encoding = null;
    target.tv_time_limit = null;
    target.tv_street_name = null;
    target.tv_street_phone = null;
    target.tv_district_phone = null;
    target.tv_company_name = null;
    target.tv_garbage_type = null;
    target.tv_affirm = null;
    target.ll_dry_garbage = null;
    target.ll_recycling = null;
    target.ll_humid_garbage = null;
    target.ll_venomous_garbage = null;

    // Listeners are removed so these views no longer hold anonymous listeners that reference the
    // activity.
    tv_affirm_view.setOnClickListener(null);
    tv_affirm_view = null;
    fl_back_view.setOnClickListener(null);
    fl_back_view = null;
  }
}
