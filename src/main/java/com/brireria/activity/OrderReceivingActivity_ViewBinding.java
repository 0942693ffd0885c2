/*
 * Connects OrderReceivingActivity's title, radio group, four indicator views and list view to the
 * layout, and wires the back and search views to its onClick(View). Every lookup is required, so a
 * layout missing any of these ids makes the constructor throw. Both click views get debouncing
 * listeners that pass the tapped view on, so onClick can switch on its id. unbind nulls every
 * bound field, removes both listeners, and throws if called a second time.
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

public class OrderReceivingActivity_ViewBinding implements Unbinder {
  private OrderReceivingActivity target;

  private View flBackView;
  private View llSearchView;

  @UiThread
  public OrderReceivingActivity_ViewBinding(OrderReceivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReceivingActivity_ViewBinding(final OrderReceivingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_order_receiving = Utils.findRequiredViewAsType(source, R.id.rg_order_receiving, "field 'rg_order_receiving'", RadioGroup.class);
    // The indicator fields are plain View, so these lookups do no type check, unlike the title,
    // radio group and list view.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_four = Utils.findRequiredView(source, R.id.view_four, "field 'view_four'");
    target.lv_order = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lv_order'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shares the same onClick(View) as the back view; the two are told apart only by view id
    // inside that method.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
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
    OrderReceivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rg_order_receiving = null;
    target.view_one = null;
    target.view_two = null;
    target.view_three = null;
    target.view_four = null;
    target.lv_order = null;

    // The click views are held in fields only so their listeners can be removed here.
    flBackView.setOnClickListener(null);
    flBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
