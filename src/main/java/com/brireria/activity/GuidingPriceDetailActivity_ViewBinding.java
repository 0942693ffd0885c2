/*
 * Binds the title text, picture grid and back button of GuidingPriceDetailActivity to views found
 * under a root view, and undoes that binding in unbind. The one-argument constructor uses the
 * window's decor view as the root. The back view is kept in view7f0900a8 so that unbind can clear
 * its listener.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class GuidingPriceDetailActivity_ViewBinding implements Unbinder {
  private GuidingPriceDetailActivity target;

  private View view7f0900a8;

  @UiThread
  public GuidingPriceDetailActivity_ViewBinding(GuidingPriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidingPriceDetailActivity_ViewBinding(final GuidingPriceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", GridView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view7f0900a8 = view;
    // A DebouncingOnClickListener forwards the click to back().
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
    GuidingPriceDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.gv_picture = null;

    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
