/*
 * Binds CorrectiveFeedbackActivity's ten view fields and three click targets, iv_add_imamge,
 * tv_submit and fl_back, all of which forward the clicked view to target.onClick. Each lookup is
 * an independent search under source, so the order has no effect, including the audit views being
 * bound after the image button. unbind nulls the fields and detaches the three listeners, and it
 * throws if run twice.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class CorrectiveFeedbackActivity_ViewBinding implements Unbinder {
  private CorrectiveFeedbackActivity target;

  /**
   * The three kept click views. viewIvAddImage is the same object as the activity's iv_add_imamge
   * field.
   */
  private View viewIvAddImage;

  private View viewTvSubmit;

  private View viewFlBack;

  @UiThread
  public CorrectiveFeedbackActivity_ViewBinding(CorrectiveFeedbackActivity target) {
    // The decor-view form requires setContentView to have run already, or the required lookups
    // find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectiveFeedbackActivity_ViewBinding(final CorrectiveFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view class does not match.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", GridView.class);
    // The id is spelled iv_add_imamge. The view is fetched untyped, checked as an ImageView by
    // castView, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add_imamge, "field 'iv_add_imamge' and method 'onClick'");
    target.iv_add_imamge = Utils.castView(view, R.id.iv_add_imamge, "field 'iv_add_imamge'", ImageView.class);
    viewIvAddImage = view;
    // The debounce is shared with the submit and back listeners, so a fast tap on two of them
    // delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_audit_logging = Utils.findRequiredViewAsType(source, R.id.ll_audit_logging, "field 'll_audit_logging'", LinearLayout.class);
    target.lv_audit_logging = Utils.findRequiredViewAsType(source, R.id.lv_audit_logging, "field 'lv_audit_logging'", ListView.class);
    // tv_submit and fl_back are click-only. The activity gets no field for them, only the onClick
    // call.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    viewFlBack = view;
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
    CorrectiveFeedbackActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so that the activity stops referencing the view tree. Code in the
    // activity that runs after unbind sees null.
    target.tv_title = null;
    target.tv_community = null;
    target.tv_address = null;
    target.tv_street = null;
    target.iv_garbage_type = null;
    target.rv_image = null;
    target.gv_picture = null;
    target.iv_add_imamge = null;
    target.ll_audit_logging = null;
    target.lv_audit_logging = null;

    // Listeners are detached so the views stop holding the anonymous classes that captured target.
    viewIvAddImage.setOnClickListener(null);
    viewIvAddImage = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
  }
}
