/*
 * Binds TmLinesSearchActivity's annotated title, list and empty-image fields to views under a root
 * view and routes the back button's click to the activity's back method, while unbind clears them
 * again. The one-argument constructor takes the window's decor view as root, so setContentView has
 * to come first.
 */
package com.brireria.activity.BoxRoom;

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

public class TmLinesSearchActivity_ViewBinding implements Unbinder {
  private TmLinesSearchActivity target;

  private View flBack;

  @UiThread
  public TmLinesSearchActivity_ViewBinding(TmLinesSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmLinesSearchActivity_ViewBinding(final TmLinesSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    // flBack keeps the view so its listener can be removed in unbind; DebouncingOnClickListener
    // ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    flBack = view;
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
    TmLinesSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tv_title = null;
    target.lv_result = null;
    target.iv_empty = null;

    flBack.setOnClickListener(null);
    flBack = null;
  }
}
