/*
 * Binds YellowRedListActivity's views and its back button. The constructor looks up three required
 * views in the source view, which is the window's decor view by default. It wires fl_back to
 * back() through a debouncing click listener. unbind clears those fields and the listener, and a
 * second call throws because target is already null.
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

public class YellowRedListActivity_ViewBinding implements Unbinder {
  private YellowRedListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View flBackView;

  @UiThread
  public YellowRedListActivity_ViewBinding(YellowRedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowRedListActivity_ViewBinding(final YellowRedListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status_name = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tv_status_name'", TextView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    flBackView = view;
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
    YellowRedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_status_name = null;
    target.lv_list = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
