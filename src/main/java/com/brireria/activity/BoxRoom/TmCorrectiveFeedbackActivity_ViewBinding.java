/*
 * Connects TmCorrectiveFeedbackActivity's view fields and click handling to its layout through
 * ButterKnife. The constructor finds twelve views by id under the given root, which defaults to
 * the activity's decor view, and throws if any of them is missing or has the wrong type. Three
 * views, the add-image button, the submit button and the back area, get debouncing listeners that
 * all call onClick(View). The activity must therefore distinguish back clicks from the other two
 * by view id. unbind nulls the twelve fields, detaches the three listeners and throws if called a
 * second time.
 */
package com.brireria.activity.BoxRoom;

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

public class TmCorrectiveFeedbackActivity_ViewBinding implements Unbinder {
  private TmCorrectiveFeedbackActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View viewIvAddImage;

  private View viewTvSubmit;

  private View viewFlBack;

  @UiThread
  public TmCorrectiveFeedbackActivity_ViewBinding(
      TmCorrectiveFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmCorrectiveFeedbackActivity_ViewBinding(
      final TmCorrectiveFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when a required view is missing
    // or mistyped.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", GridView.class);
    // The id, the field and the error text all use the spelling iv_add_imamge, so renaming one
    // requires renaming the layout id and the field together.
    view = Utils.findRequiredView(source, R.id.iv_add_imamge, "field 'iv_add_imamge' and method 'onClick'");
    target.iv_add_imamge = Utils.castView(view, R.id.iv_add_imamge, "field 'iv_add_imamge'", ImageView.class);
    viewIvAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These audit and image containers are bound as fields only and get no listener.
    target.ll_audit_logging = Utils.findRequiredViewAsType(source, R.id.ll_audit_logging, "field 'll_audit_logging'", LinearLayout.class);
    target.lv_audit_logging = Utils.findRequiredViewAsType(source, R.id.lv_audit_logging, "field 'lv_audit_logging'", ListView.class);
    target.ll_img2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'll_img2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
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
        // Unlike the records list binding, back is routed to onClick(View), so that method
        // receives fl_back clicks as well.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TmCorrectiveFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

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
    target.ll_img2 = null;
    target.tv_submit = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding a
    // reference to the activity.
    viewIvAddImage.setOnClickListener(null);
    viewIvAddImage = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
  }
}
