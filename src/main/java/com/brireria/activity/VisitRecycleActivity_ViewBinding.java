/*
 * Connects a VisitRecycleActivity to its views. The constructor finds tv_title and fl_back under a
 * source view, sets the activity's tv_title field and forwards fl_back clicks to its onClick().
 * unbind() nulls the field and removes the listener, once only.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

/**
 * Binds VisitRecycleActivity's title and back button.
 */
public class VisitRecycleActivity_ViewBinding implements Unbinder {
  private VisitRecycleActivity target;

  private View flBackView;

  @UiThread
  public VisitRecycleActivity_ViewBinding(VisitRecycleActivity target) {
    // Uses the window's decor view as the source; the lookups throw unless the content view is set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitRecycleActivity_ViewBinding(final VisitRecycleActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // Clicks that come before the debouncing listener's posted re-enable runs are ignored, so a
    // double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button finishes the screen.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first unbind(), so a second call throws.
    VisitRecycleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
