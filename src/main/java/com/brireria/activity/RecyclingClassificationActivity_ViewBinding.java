/*
 * Connects RecyclingClassificationActivity's annotated fields and its back button to views found
 * under a root view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as the root. Required lookups throw if an id is absent or the view has the wrong
 * type. unbind nulls the fields, removes the click listener, and works only once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class RecyclingClassificationActivity_ViewBinding implements Unbinder {
  private RecyclingClassificationActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131296424;

  @UiThread
  public RecyclingClassificationActivity_ViewBinding(RecyclingClassificationActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclingClassificationActivity_ViewBinding(final RecyclingClassificationActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws with a message that names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_recycle_type = Utils.findRequiredViewAsType(source, R.id.rg_recycle_type, "field 'rg_recycle_type'", RadioGroup.class);
    target.lv_classes = Utils.findRequiredViewAsType(source, R.id.lv_classes, "field 'lv_classes'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    // DebouncingOnClickListener drops extra clicks that arrive too quickly after one another, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclingClassificationActivity target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a later call sees bindings as already removed.
    this.target = null;

    target.tv_title = null;
    target.rg_recycle_type = null;
    target.lv_classes = null;

    // Detaching the listener stops a later click from reaching the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
