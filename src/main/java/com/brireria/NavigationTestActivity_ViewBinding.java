/*
 * Fills the navigation test activity's single button field from a root view and clears it again in
 * unbind(). A second unbind() throws, because the target reference is cleared before the field.
 */
package com.brireria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationTestActivity_ViewBinding implements Unbinder {
  private NavigationTestActivity target;

  @UiThread
  public NavigationTestActivity_ViewBinding(NavigationTestActivity target) {
    // Using the decor view means the activity's content must already be set when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationTestActivity_ViewBinding(NavigationTestActivity target, View source) {
    this.target = target;

    target.bt_daohang = Utils.findRequiredViewAsType(source, R.id.bt_daohang, "field 'bt_daohang'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_daohang = null;
  }
}
