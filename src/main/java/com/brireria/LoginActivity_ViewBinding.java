/*
 * Binds the login screen's views into the activity's fields and routes clicks on the visibility
 * toggle, the protocol link and the login button to the activity's single onClick(View). The
 * two-argument constructor does every lookup under a given root view. The one-argument form uses
 * the window's decor view, so it can only run after the content view is set. unbind() reverses the
 * work: it nulls the activity's fields, detaches the three click listeners and drops their views,
 * and it throws if called a second time.
 */
package com.brireria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.view.CustomEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind() can detach its click listener; the same view also fills
   * target.fl_visible.
   */
  private View flVisibleView;

  private View tvProtocolView;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field from its description string, if the id is
    // absent or the view has another type, so a layout that drops one of these ids fails as soon
    // as binding runs.
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", CustomEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
    // fl_visible is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.fl_visible, "field 'fl_visible' and method 'onClick'");
    target.fl_visible = Utils.castView(view, R.id.fl_visible, "field 'fl_visible'", FrameLayout.class);
    flVisibleView = view;
    // The debouncing listener filters rapid repeat clicks and passes the clicked view on, so
    // onClick can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.ivVisible = Utils.findRequiredViewAsType(source, R.id.iv_visible, "field 'ivVisible'", ImageView.class);
    target.cb_box = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cb_box'", CheckBox.class);
    // tv_protocol has no field in the activity; the lookup exists only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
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
    LoginActivity target = this.target;
    // Clearing target before anything else makes a second call throw here instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAccount = null;
    target.rlPassword = null;
    target.etAccount = null;
    target.etPassword = null;
    target.fl_visible = null;
    target.ivAccount = null;
    target.ivPassword = null;
    target.ivVisible = null;
    target.cb_box = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    flVisibleView.setOnClickListener(null);
    flVisibleView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
