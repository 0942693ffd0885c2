/*
 * Wires TmCheckPendingActivity's view fields and click handlers to the views under a root view,
 * and clears them again in unbind. The two-argument constructor looks up each required view by id
 * and assigns it to the matching target field. It then routes the back, no-pass and pass views to
 * target.onClick through debouncing listeners. unbind nulls the target, every bound field and each
 * listener, and may run only once.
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

public class TmCheckPendingActivity_ViewBinding implements Unbinder {
  private TmCheckPendingActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131296424;

  private View view2131297079;

  private View view2131297090;

  @UiThread
  public TmCheckPendingActivity_ViewBinding(TmCheckPendingActivity target) {
    // Uses the window's decor view as root, so it must run after setContentView has filled the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmCheckPendingActivity_ViewBinding(final TmCheckPendingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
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
    // Debouncing listeners drop rapid repeat taps, so fewer duplicate approve or reject requests
    // are sent.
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
    TmCheckPendingActivity target = this.target;
    // A second unbind throws, since the first call already cleared target.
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

    // Listeners are removed first, so none of these views keeps a path back to the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
  }
}
