/*
 * Binds GarbageCapacityActivity's four view fields and sends taps on fl_back through a debouncing
 * listener to target.back(). unbind clears those fields, removes the listener and throws
 * IllegalStateException if called a second time.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class GarbageCapacityActivity_ViewBinding implements Unbinder {
  private GarbageCapacityActivity target;

  private View view7f0800b8;

  @UiThread
  public GarbageCapacityActivity_ViewBinding(GarbageCapacityActivity target) {
    // The decor view is the search root, so setContentView must come first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageCapacityActivity_ViewBinding(final GarbageCapacityActivity target, View source) {
    this.target = target;

    View view;
    target.tv_license_plate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tv_license_plate'", TextView.class);
    target.tv_garbage_weight = Utils.findRequiredViewAsType(source, R.id.tv_garbage_weight, "field 'tv_garbage_weight'", TextView.class);
    target.tv_garbage_rate = Utils.findRequiredViewAsType(source, R.id.tv_garbage_rate, "field 'tv_garbage_rate'", TextView.class);
    target.rv_weight_number = Utils.findRequiredViewAsType(source, R.id.rv_weight_number, "field 'rv_weight_number'", RecyclerView.class);
    // Only back() is wired, so fl_back is the one clickable view this binding keeps.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GarbageCapacityActivity target = this.target;
    // target being null means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_license_plate = null;
    target.tv_garbage_weight = null;
    target.tv_garbage_rate = null;
    target.rv_weight_number = null;

    // Removing the listener releases the anonymous class that captures target, so the view no
    // longer references the activity.
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
  }
}
