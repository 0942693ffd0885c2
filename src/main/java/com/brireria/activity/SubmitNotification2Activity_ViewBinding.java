/*
 * Connects SubmitNotification2Activity's annotated fields to views found under a root view and
 * sends clicks on tv_affirm and fl_back to its onclick. The constructor looks up each view and
 * sets the listeners; unbind later clears the fields and listeners and fails if it is called
 * twice.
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

public class SubmitNotification2Activity_ViewBinding implements Unbinder {
  private SubmitNotification2Activity target;

  private View tvAffirmView;
  private View flBackView;

  @UiThread
  public SubmitNotification2Activity_ViewBinding(SubmitNotification2Activity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitNotification2Activity_ViewBinding(final SubmitNotification2Activity target,
                                                 View source) {
    this.target = target;

    View view;
    // Each "required" lookup throws when the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_encoding = Utils.findRequiredViewAsType(source, R.id.tv_encoding, "field 'tv_encoding'", TextView.class);
    target.tv_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tv_time_limit'", TextView.class);
    target.tv_street_name = Utils.findRequiredViewAsType(source, R.id.tv_street_name, "field 'tv_street_name'", TextView.class);
    target.tv_district_phone = Utils.findRequiredViewAsType(source, R.id.tv_district_phone, "field 'tv_district_phone'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    // One lookup serves both the field and the click handler; keeping the view in tvAffirmView
    // lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onclick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    tvAffirmView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, which keeps a fast
    // double tap from sending the notice twice.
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
    // fl_back has no field and only gets a listener, so flBackView is the one reference to it.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onclick'");
    flBackView = view;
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
    SubmitNotification2Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_encoding = null;
    target.tv_time_limit = null;
    target.tv_street_name = null;
    target.tv_district_phone = null;
    target.tv_company_name = null;
    target.tv_garbage_type = null;
    target.tv_affirm = null;
    target.ll_dry_garbage = null;
    target.ll_recycling = null;
    target.ll_humid_garbage = null;
    target.ll_venomous_garbage = null;

    // Removing the listeners drops their references to the activity.
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
