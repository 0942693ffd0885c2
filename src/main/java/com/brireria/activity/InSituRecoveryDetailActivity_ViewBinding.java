/*
 * Binds the title, customer and staff text views, order fields and detail list of
 * InSituRecoveryDetailActivity to views under a root, and wires the back view to its onClick. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls every bound
 * field, removes the back listener held in view7f0900a8, and throws if it is called a second time.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class InSituRecoveryDetailActivity_ViewBinding implements Unbinder {
  private InSituRecoveryDetailActivity target;

  private View view7f0900a8;

  @UiThread
  public InSituRecoveryDetailActivity_ViewBinding(InSituRecoveryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InSituRecoveryDetailActivity_ViewBinding(final InSituRecoveryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing id or a view of another class fails binding
    // here instead of leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_client_name = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tv_client_name'", TextView.class);
    target.tv_client_phone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tv_client_phone'", TextView.class);
    target.tv_smaddress = Utils.findRequiredViewAsType(source, R.id.tv_smaddress, "field 'tv_smaddress'", TextView.class);
    target.tv_cleaning = Utils.findRequiredViewAsType(source, R.id.tv_cleaning, "field 'tv_cleaning'", TextView.class);
    target.tv_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tv_contact_number'", TextView.class);
    target.tv_affirm_time = Utils.findRequiredViewAsType(source, R.id.tv_affirm_time, "field 'tv_affirm_time'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InSituRecoveryDetailActivity target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_client_name = null;
    target.tv_client_phone = null;
    target.tv_smaddress = null;
    target.tv_cleaning = null;
    target.tv_contact_number = null;
    target.tv_affirm_time = null;
    target.tv_order_number = null;
    target.lv_detail = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
