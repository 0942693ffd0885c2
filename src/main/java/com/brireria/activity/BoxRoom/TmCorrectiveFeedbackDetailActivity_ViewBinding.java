/*
 * Connects the activity's view fields to their layout ids and its back handler to the fl_back
 * view, and later undoes this. The one-argument constructor looks views up from the window's decor
 * view; the two-argument constructor requires every id to be present with the expected type. It
 * keeps the back view so that unbind can remove its listener, and unbind nulls every field and
 * refuses to run a second time.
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

public class TmCorrectiveFeedbackDetailActivity_ViewBinding implements Unbinder {
  private TmCorrectiveFeedbackDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View view2131296424;

  @UiThread
  public TmCorrectiveFeedbackDetailActivity_ViewBinding(TmCorrectiveFeedbackDetailActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmCorrectiveFeedbackDetailActivity_ViewBinding(final TmCorrectiveFeedbackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails right away when the id is missing or the view has another type, naming the
    // field in the error message.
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
    // The debouncing listener ignores a rapid repeat click, so onClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TmCorrectiveFeedbackDetailActivity target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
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

    // Removes the listener so the back view no longer holds a reference to the activity through
    // the anonymous class.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
