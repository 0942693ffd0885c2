/*
 * Binds the title, keyword box, empty image and record list of InSituRecoveryActivity, and routes
 * clicks from the back, search and add views to its single onClick method. The one-argument
 * constructor roots every lookup at the window's decor view. Each clickable view is kept in its
 * own field so that unbind can remove its listener. unbind also nulls the bound fields and may run
 * only once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class InSituRecoveryActivity_ViewBinding implements Unbinder {
  private InSituRecoveryActivity target;

  private View view7f0900a8;

  private View view7f090162;

  private View view7f090336;

  @UiThread
  public InSituRecoveryActivity_ViewBinding(InSituRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InSituRecoveryActivity_ViewBinding(final InSituRecoveryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.lv_recovery = Utils.findRequiredViewAsType(source, R.id.lv_recovery, "field 'lv_recovery'", ListView.class);
    // This is a required lookup: a missing view causes an exception rather than a null field.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_add, "method 'onClick'");
    view7f090336 = view;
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
    InSituRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.tv_title = null;
    target.et_keyword = null;
    target.iv_empty = null;
    target.lv_recovery = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
  }
}
