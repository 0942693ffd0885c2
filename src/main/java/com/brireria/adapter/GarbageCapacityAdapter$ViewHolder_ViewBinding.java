/*
 * Finds the capacity row's four text views and the nested list by id in the row view and stores
 * them on the holder, and nulls them on unbind. All lookups happen in the constructor, so a
 * missing id fails binding of the whole row; unbind works once, because it clears the stored
 * holder before the fields.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class GarbageCapacityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GarbageCapacityAdapter.ViewHolder target;

  @UiThread
  public GarbageCapacityAdapter$ViewHolder_ViewBinding(GarbageCapacityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_load_rate = Utils.findRequiredViewAsType(source, R.id.tv_load_rate, "field 'tv_load_rate'", TextView.class);
    target.tv_barrelage = Utils.findRequiredViewAsType(source, R.id.tv_barrelage, "field 'tv_barrelage'", TextView.class);
    target.rv_weight_number = Utils.findRequiredViewAsType(source, R.id.rv_weight_number, "field 'rv_weight_number'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarbageCapacityAdapter.ViewHolder target = this.target;
    // A second call finds the holder already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_weight = null;
    target.tv_load_rate = null;
    target.tv_barrelage = null;
    target.rv_weight_number = null;
  }
}
