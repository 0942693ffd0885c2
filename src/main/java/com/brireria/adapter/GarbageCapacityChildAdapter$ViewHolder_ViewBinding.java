/*
 * Finds the six text views of a stop row by id in the row view and stores them on the child
 * adapter's holder, then nulls them on unbind. Binding throws with the field name if any id is
 * missing or has another type; unbind is allowed once, as it nulls the stored holder first.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class GarbageCapacityChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GarbageCapacityChildAdapter.ViewHolder target;

  @UiThread
  public GarbageCapacityChildAdapter$ViewHolder_ViewBinding(GarbageCapacityChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_lonlat = Utils.findRequiredViewAsType(source, R.id.tv_lonlat, "field 'tv_lonlat'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_barrelage = Utils.findRequiredViewAsType(source, R.id.tv_barrelage, "field 'tv_barrelage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarbageCapacityChildAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_street = null;
    target.tv_lonlat = null;
    target.tv_time = null;
    target.tv_weight = null;
    target.tv_barrelage = null;
  }
}
