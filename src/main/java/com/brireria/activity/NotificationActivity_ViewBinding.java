/*
 * Connects NotificationActivity's annotated fields to views in its layout and sends clicks on
 * three views to its onClick, then undoes both on unbind. The one-argument constructor searches
 * the activity's decor view; the two-argument one looks each id up, casts it to the field's type
 * and keeps the three clicked views so their listeners can be removed later. Binding must happen
 * on the UI thread, and unbind may run only once: a second call throws IllegalStateException.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private NotificationActivity target;

  /**
   * Kept only so unbind can remove the listener attached here; the same holds for the next two
   * fields.
   */
  private View tvBillingView;

  private View flBackView;

  private View rlDateView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Binding against the decor view means every id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_encoding = Utils.findRequiredViewAsType(source, R.id.et_encoding, "field 'et_encoding'", EditText.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // tv_billing is both a field and a click source, so it is found once as a plain View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_billing, "field 'tv_billing' and method 'onClick'");
    target.tv_billing = Utils.castView(view, R.id.tv_billing, "field 'tv_billing'", TextView.class);
    tvBillingView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on billing
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_glj = Utils.findRequiredViewAsType(source, R.id.cb_glj, "field 'cb_glj'", CheckBox.class);
    target.cb_khsw = Utils.findRequiredViewAsType(source, R.id.cb_khsw, "field 'cb_khsw'", CheckBox.class);
    target.cb_slj = Utils.findRequiredViewAsType(source, R.id.cb_slj, "field 'cb_slj'", CheckBox.class);
    target.cb_ydlj = Utils.findRequiredViewAsType(source, R.id.cb_ydlj, "field 'cb_ydlj'", CheckBox.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_enterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tv_enterprise'", TextView.class);
    target.tv_enterprise_phone = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_phone, "field 'tv_enterprise_phone'", TextView.class);
    target.tv_street_phone = Utils.findRequiredViewAsType(source, R.id.tv_street_phone, "field 'tv_street_phone'", TextView.class);
    target.tv_district_phone = Utils.findRequiredViewAsType(source, R.id.tv_district_phone, "field 'tv_district_phone'", TextView.class);
    target.rbt_three = Utils.findRequiredViewAsType(source, R.id.rbt_three, "field 'rbt_three'", RadioButton.class);
    target.rbt_seven = Utils.findRequiredViewAsType(source, R.id.rbt_seven, "field 'rbt_seven'", RadioButton.class);
    // fl_back and rl_date have no field, so they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onClick'");
    rlDateView = view;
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
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second call fails the null check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.tv_title = null;
    target.et_encoding = null;
    target.tv_date = null;
    target.tv_billing = null;
    target.cb_glj = null;
    target.cb_khsw = null;
    target.cb_slj = null;
    target.cb_ydlj = null;
    target.tv_street = null;
    target.tv_enterprise = null;
    target.tv_enterprise_phone = null;
    target.tv_street_phone = null;
    target.tv_district_phone = null;
    target.rbt_three = null;
    target.rbt_seven = null;

    // Removing listeners stops clicks from reaching the activity once it is unbound.
    tvBillingView.setOnClickListener(null);
    tvBillingView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}
