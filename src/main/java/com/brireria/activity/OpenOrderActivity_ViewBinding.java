/*
 * Connects OpenOrderActivity's two text fields and its click handler to views in its layout, and
 * detaches them again in unbind. The constructor looks up the title and content views and puts
 * debouncing click listeners on the back and confirm views. Both listeners forward to the
 * activity's onClick(View), which tells the two apart by id. The click views are kept in fields so
 * unbind can remove their listeners. unbind may run only once.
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

public class OpenOrderActivity_ViewBinding implements Unbinder {
  private OpenOrderActivity target;

  private View flBackView;
  private View tvConfirmView;

  @UiThread
  public OpenOrderActivity_ViewBinding(OpenOrderActivity target) {
    // The decor view contains the whole window, so every view placed by setContentView can be
    // found from it; binding must therefore happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenOrderActivity_ViewBinding(final OpenOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    OpenOrderActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
