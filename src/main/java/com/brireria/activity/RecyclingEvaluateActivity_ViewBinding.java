/*
 * Connects RecyclingEvaluateActivity's title and list fields and its back button to views under a
 * root view. unbind reverses this. One-argument construction uses the window's decor view. Missing
 * or wrongly typed views throw when the lookup happens. unbind can run only once, and a second
 * call throws IllegalStateException.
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

public class RecyclingEvaluateActivity_ViewBinding implements Unbinder {
  private RecyclingEvaluateActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131296424;

  @UiThread
  public RecyclingEvaluateActivity_ViewBinding(RecyclingEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclingEvaluateActivity_ViewBinding(final RecyclingEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message if the id is not found under source.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_evaluate = Utils.findRequiredViewAsType(source, R.id.lv_evaluate, "field 'lv_evaluate'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can check its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclingEvaluateActivity target = this.target;
    // Prevents a second unbind from dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_evaluate = null;

    // Without this, a click after unbind would still reach the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
