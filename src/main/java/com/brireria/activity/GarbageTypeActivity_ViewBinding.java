/*
 * Binds the title, empty-state image and list fields of GarbageTypeActivity to views found by id.
 * Taps on fl_back go to target.back through a debouncing listener. unbind clears those fields and
 * the listener, and rejects a second call.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class GarbageTypeActivity_ViewBinding implements Unbinder {
  private GarbageTypeActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View view2131296424;

  @UiThread
  public GarbageTypeActivity_ViewBinding(GarbageTypeActivity target) {
    // The decor view root makes the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageTypeActivity_ViewBinding(final GarbageTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
    // Only a method is bound to fl_back, so no field receives this view.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131296424 = view;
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
    GarbageTypeActivity target = this.target;
    // target is nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_empty = null;
    target.lv_result = null;

    // Detaching the listener releases the view's reference to the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
