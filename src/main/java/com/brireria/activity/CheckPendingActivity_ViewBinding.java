/*
 * Connects CheckPendingActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view in source, casts it to the field's type and assigns it,
 * then wires the back, no-pass and pass views to the activity's onClick through debouncing
 * listeners, keeping those three views so unbind can detach them. unbind may run once after
 * construction: it nulls every bound field and listener, and a second call throws.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class CheckPendingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private CheckPendingActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131296424;

  /**
   * Holds the no-pass view so unbind can remove its listener.
   */
  private View view2131297079;

  /**
   * Holds the pass view so unbind can remove its listener.
   */
  private View view2131297090;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView has
   * placed the layout.
   */
  @UiThread
  public CheckPendingActivity_ViewBinding(CheckPendingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPendingActivity_ViewBinding(final CheckPendingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type, naming
    // the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.rv_image2 = Utils.findRequiredViewAsType(source, R.id.rv_image2, "field 'rv_image2'", RecyclerView.class);
    target.ll_audit_logging = Utils.findRequiredViewAsType(source, R.id.ll_audit_logging, "field 'll_audit_logging'", LinearLayout.class);
    target.lv_audit_logging = Utils.findRequiredViewAsType(source, R.id.lv_audit_logging, "field 'lv_audit_logging'", ListView.class);
    target.ll_img2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'll_img2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_pass, "method 'onClick'");
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
    view2131297090 = view;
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
    CheckPendingActivity target = this.target;
    // Guards against a second unbind, which throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_community = null;
    target.tv_address = null;
    target.tv_street = null;
    target.iv_garbage_type = null;
    target.rv_image = null;
    target.rv_image2 = null;
    target.ll_audit_logging = null;
    target.lv_audit_logging = null;
    target.ll_img2 = null;

    // Listeners are removed so the released views no longer call back into the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
  }
}
