/*
 * Connects RecyclingPlanActivity's title and list fields and its back button to views under a root
 * view. unbind clears them again. With one argument it searches the window's decor view. Required
 * views that are missing throw during construction. unbind detaches the listener, and a repeat
 * call throws.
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

public class RecyclingPlanActivity_ViewBinding implements Unbinder {
  private RecyclingPlanActivity target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View view2131296424;

  @UiThread
  public RecyclingPlanActivity_ViewBinding(RecyclingPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclingPlanActivity_ViewBinding(final RecyclingPlanActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if tv_title is missing or not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_plan = Utils.findRequiredViewAsType(source, R.id.lv_plan, "field 'lv_plan'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick compares the passed view's id with fl_back before finishing.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclingPlanActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_plan = null;

    // Removes the listener so the cleared activity is no longer called.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
