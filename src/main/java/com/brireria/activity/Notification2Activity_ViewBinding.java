/*
 * Binds Notification2Activity's view fields and click handlers to the views under a root, and
 * undoes this in unbind. The constructor looks up each required view by id and assigns it to the
 * activity's field. The billing, back and date-row views each get a debouncing listener that
 * routes to target.onClick, and they are kept in fields so unbind can detach the listeners. unbind
 * clears target first and then nulls every binding, so a second call throws.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class Notification2Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the check there relies on this to reject a repeat call.
   */
  private Notification2Activity target;

  private View backView;

  private View dateView;

  private View billingView;

  @UiThread
  public Notification2Activity_ViewBinding(Notification2Activity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Notification2Activity_ViewBinding(final Notification2Activity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or of another type, naming the field in the error
    // description.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_encoding = Utils.findRequiredViewAsType(source, R.id.tv_encoding, "field 'tv_encoding'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_correct_time = Utils.findRequiredViewAsType(source, R.id.tv_correct_time, "field 'tv_correct_time'", TextView.class);
    // tv_billing is both a field and a click target, so the raw view is found once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_billing, "field 'tv_billing' and method 'onClick'");
    target.tv_billing = Utils.castView(view, R.id.tv_billing, "field 'tv_billing'", TextView.class);
    billingView = view;
    // The debouncing listener filters rapid repeat clicks, which keeps a double tap from starting
    // the submit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_enterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tv_enterprise'", TextView.class);
    target.tv_enterprise_phone = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_phone, "field 'tv_enterprise_phone'", TextView.class);
    target.tv_street_phone = Utils.findRequiredViewAsType(source, R.id.tv_street_phone, "field 'tv_street_phone'", TextView.class);
    target.tv_district_phone = Utils.findRequiredViewAsType(source, R.id.tv_district_phone, "field 'tv_district_phone'", TextView.class);
    // fl_back is only a click target, so no field receives it.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onClick'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Notification2Activity target = this.target;
    // Makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_encoding = null;
    target.tv_date = null;
    target.tv_correct_time = null;
    target.tv_billing = null;
    target.iv_garbage_type = null;
    target.tv_street = null;
    target.tv_enterprise = null;
    target.tv_enterprise_phone = null;
    target.tv_street_phone = null;
    target.tv_district_phone = null;

    // Detaching the listeners stops the views from holding the activity through the listener's
    // reference to target.
    billingView.setOnClickListener(null);
    billingView = null;
    backView.setOnClickListener(null);
    backView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
