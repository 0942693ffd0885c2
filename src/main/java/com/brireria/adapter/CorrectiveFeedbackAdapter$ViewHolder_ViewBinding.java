/*
 * Binds the five fields of the corrective feedback row holder to views in a row layout by resource
 * id, and nulls them on unbind. Each lookup fails at once if its view is missing or of another
 * type. unbind clears its stored holder first, so a second call throws instead of running twice.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class CorrectiveFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CorrectiveFeedbackAdapter.ViewHolder target;

  @UiThread
  public CorrectiveFeedbackAdapter$ViewHolder_ViewBinding(CorrectiveFeedbackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws rather than leaving a field null, so a layout without one of
    // these five views fails as soon as its row is bound.
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectiveFeedbackAdapter.ViewHolder target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields frees the holder from the row views; it must not fill a row afterwards.
    target.tv_community = null;
    target.iv_garbage_type = null;
    target.tv_address = null;
    target.tv_status = null;
    target.tv_street = null;
  }
}
