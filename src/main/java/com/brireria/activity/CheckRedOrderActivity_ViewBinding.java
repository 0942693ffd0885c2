/*
 * Binds CheckRedOrderActivity's views and clicks. The constructor looks up five TextViews from the
 * source view and installs debounced listeners on tv_affirm and fl_back. Both clicked views are
 * kept in fields so unbind can detach their listeners and null the activity's view fields.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class CheckRedOrderActivity_ViewBinding implements Unbinder {
  private CheckRedOrderActivity target;

  /**
   * Holds the tv_affirm view, kept only so unbind can remove its listener.
   */
  private View view2131296942;

  /**
   * Holds the fl_back view, kept only so unbind can remove its listener.
   */
  private View view2131296424;

  @UiThread
  public CheckRedOrderActivity_ViewBinding(CheckRedOrderActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckRedOrderActivity_ViewBinding(final CheckRedOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_district_phone = Utils.findRequiredViewAsType(source, R.id.tv_district_phone, "field 'tv_district_phone'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    // The same tv_affirm view both fills the field and receives the listener that forwards to
    // onclick(View).
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onclick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    view2131296942 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap is collapsed
    // into one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onclick' and method 'onclick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Order matters here: onclick() starts back navigation before onclick(View) runs.
        target.onclick();
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRedOrderActivity target = this.target;
    // A second unbind fails fast, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_district_phone = null;
    target.tv_company_name = null;
    target.tv_affirm = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // classes.
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
