/*
 * Binds the recycling form's title, address, name, phone and list views into the activity's
 * fields. It routes clicks on back, the visit-address row, the add-type row and submit to the
 * activity's one onClick(View), which tells them apart by id. Each lookup is made under the root
 * view passed in, or under the window's decor view when the one-argument constructor is used.
 * unbind() nulls the six fields, removes the four listeners and drops their views; a second call
 * throws because target is cleared first.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class AddClearInSituRecoveryActivity_ViewBinding implements Unbinder {
  private AddClearInSituRecoveryActivity target;

  /**
   * The four clickable views have no fields in the activity, so they are kept here only so
   * unbind() can remove their listeners.
   */
  private View flBackView;

  private View rlVisitAddressView;

  private View llAddRecyclingTypeView;

  private View tvSubmitView;

  @UiThread
  public AddClearInSituRecoveryActivity_ViewBinding(AddClearInSituRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClearInSituRecoveryActivity_ViewBinding(final AddClearInSituRecoveryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the required lookup throw with the field name in its
    // message, so layout and field types must stay in step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_visit_address = Utils.findRequiredViewAsType(source, R.id.tv_visit_address, "field 'tv_visit_address'", TextView.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    target.et_customer_name = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'et_customer_name'", EditText.class);
    target.et_contact_number = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'et_contact_number'", EditText.class);
    target.lv_recovery_type = Utils.findRequiredViewAsType(source, R.id.lv_recovery_type, "field 'lv_recovery_type'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // Passing p0 through is what lets onClick switch on the view id; the debouncing base class
    // filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_visit_address, "method 'onClick'");
    rlVisitAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_recycling_type, "method 'onClick'");
    llAddRecyclingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    AddClearInSituRecoveryActivity target = this.target;
    // Nulling target before the cleanup means a repeated call stops here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_visit_address = null;
    target.et_detail_address = null;
    target.et_customer_name = null;
    target.et_contact_number = null;
    target.lv_recovery_type = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    flBackView.setOnClickListener(null);
    flBackView = null;
    rlVisitAddressView.setOnClickListener(null);
    rlVisitAddressView = null;
    llAddRecyclingTypeView.setOnClickListener(null);
    llAddRecyclingTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
