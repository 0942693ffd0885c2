/*
 * Connects TmOpenOrderActivity's two text fields and its click handler to the layout views, and
 * detaches them on unbind. The constructor looks up the views and keeps the two clickable ones, so
 * unbind can remove their listeners.
 */
package com.brireria.activity.BoxRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class TmOpenOrderActivity_ViewBinding implements Unbinder {
  private TmOpenOrderActivity target;

  private View view2131296424;

  private View view2131296998;

  @UiThread
  public TmOpenOrderActivity_ViewBinding(TmOpenOrderActivity target) {
    // Uses the activity window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmOpenOrderActivity_ViewBinding(final TmOpenOrderActivity target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing or has another type, naming the field or
    // method in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    // Both clickable views route to the same onClick, which tells them apart by view id; the
    // debouncing listener suppresses repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131296998 = view;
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
    TmOpenOrderActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
  }
}
