/*
 * ButterKnife view binding for ApplyRecoveryActivity. The constructor finds each required view
 * under the given root and writes it into the activity's fields. It also attaches debounced click
 * listeners to tv_recovery and fl_back, and both forward the clicked view to onClick. unbind nulls
 * those fields and detaches both listeners, and it can run only once, since the cleared target
 * makes a second call throw.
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

public class ApplyRecoveryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and then used to detect a repeated unbind.
   */
  private ApplyRecoveryActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach those listeners.
   */
  private View tvRecoveryView;

  private View flBackView;

  @UiThread
  public ApplyRecoveryActivity_ViewBinding(ApplyRecoveryActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRecoveryActivity_ViewBinding(final ApplyRecoveryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    // tv_recovery is found once and serves as both the field and the click source. A missing view
    // throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_recovery, "field 'tv_recovery' and method 'onClick'");
    target.tv_recovery = Utils.castView(view, R.id.tv_recovery, "field 'tv_recovery'", TextView.class);
    tvRecoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.ll_audit_logging = Utils.findRequiredViewAsType(source, R.id.ll_audit_logging, "field 'll_audit_logging'", LinearLayout.class);
    target.lv_audit_logging = Utils.findRequiredViewAsType(source, R.id.lv_audit_logging, "field 'lv_audit_logging'", ListView.class);
    // fl_back has no field, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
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
    ApplyRecoveryActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_community = null;
    target.tv_address = null;
    target.tv_street = null;
    target.iv_garbage_type = null;
    target.tv_recovery = null;
    target.rv_image = null;
    target.ll_audit_logging = null;
    target.lv_audit_logging = null;

    // Detaching the listeners drops their reference to the activity.
    tvRecoveryView.setOnClickListener(null);
    tvRecoveryView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
