/*
 * Connects TmApplyRecoveryActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id, assigns it to the activity's field, and gives tv_recovery and
 * fl_back debouncing click listeners that both call target.onClick. unbind undoes this by clearing
 * the fields and detaching the listeners, and it may run only once.
 */
package com.brireria.activity.BoxRoom;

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

public class TmApplyRecoveryActivity_ViewBinding implements Unbinder {
  private TmApplyRecoveryActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131297103;

  private View view2131296424;

  @UiThread
  public TmApplyRecoveryActivity_ViewBinding(TmApplyRecoveryActivity target) {
    // This constructor searches the window's decor view, so setContentView must run before
    // binding, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmApplyRecoveryActivity_ViewBinding(final TmApplyRecoveryActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, and the quoted text
    // names the field in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    // tv_recovery is looked up once as a plain View because it is both a bound field and a click
    // source; it is cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_recovery, "field 'tv_recovery' and method 'onClick'");
    target.tv_recovery = Utils.castView(view, R.id.tv_recovery, "field 'tv_recovery'", TextView.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.ll_audit_logging = Utils.findRequiredViewAsType(source, R.id.ll_audit_logging, "field 'll_audit_logging'", LinearLayout.class);
    target.lv_audit_logging = Utils.findRequiredViewAsType(source, R.id.lv_audit_logging, "field 'lv_audit_logging'", ListView.class);
    // fl_back has no field, only the click handler, so it is found as a View and never cast.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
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
    TmApplyRecoveryActivity target = this.target;
    // A second call fails here, because the first call set target to null.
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

    // The listeners are removed before the view references are dropped, so the views no longer
    // call into the activity.
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
