/*
 * Connects an AddInSituRecoveryAdapter.ViewHolder to its row view. The constructor looks up five
 * child views by id and stores each one, cast to its widget class, in the holder's fields. unbind
 * later sets them all to null. The constructor must run first, and unbind may run only once.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class AddInSituRecoveryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind sets it to null, which marks the bindings as cleared.
   */
  private AddInSituRecoveryAdapter.ViewHolder target;

  @UiThread
  public AddInSituRecoveryAdapter$ViewHolder_ViewBinding(AddInSituRecoveryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, with the quoted
    // field name in the message.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.fl_delete = Utils.findRequiredViewAsType(source, R.id.fl_delete, "field 'fl_delete'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared. A second call then finds null
    // and throws instead of clearing twice.
    AddInSituRecoveryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_name = null;
    target.et_weight = null;
    target.et_amount = null;
    target.fl_delete = null;
  }
}
