/*
 * Binds the title and price-list fields of GuidingPriceActivity to views found by id. Taps on
 * fl_back and tv_uploading both go to target.onClick through debouncing listeners, and onClick
 * tells them apart by view id. unbind clears the fields, detaches both listeners and throws if
 * called twice.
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

public class GuidingPriceActivity_ViewBinding implements Unbinder {
  private GuidingPriceActivity target;

  /**
   * These two views carry click listeners and are kept so unbind can detach them.
   */
  private View view2131296424;

  private View view2131297161;

  @UiThread
  public GuidingPriceActivity_ViewBinding(GuidingPriceActivity target) {
    // The decor view root makes lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidingPriceActivity_ViewBinding(final GuidingPriceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_price = Utils.findRequiredViewAsType(source, R.id.lv_price, "field 'lv_price'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_uploading is not a field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_uploading, "method 'onClick'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidingPriceActivity target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_price = null;

    // Removing the listeners releases the views' hold on the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
  }
}
