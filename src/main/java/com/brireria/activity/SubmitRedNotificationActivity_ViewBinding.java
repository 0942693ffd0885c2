/*
 * Connects SubmitRedNotificationActivity's annotated fields and click methods to its layout. The
 * constructor looks up each view by id, assigns it to the activity field and attaches debounced
 * click listeners. unbind later drops those references and listeners, and it may be called only
 * once.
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

public class SubmitRedNotificationActivity_ViewBinding implements Unbinder {
  private SubmitRedNotificationActivity target;

  private View tvAffirmView;

  private View flBackView;

  @UiThread
  public SubmitRedNotificationActivity_ViewBinding(SubmitRedNotificationActivity target) {
    // Without an explicit root view, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitRedNotificationActivity_ViewBinding(final SubmitRedNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_district_phone = Utils.findRequiredViewAsType(source, R.id.tv_district_phone, "field 'tv_district_phone'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    // The confirm view serves both as a field and as a click source, so it is fetched once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onclick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    tvAffirmView = view;
    // The debouncing listener routes clicks to onclick(View), which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onclick' and method 'onclick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run for the back area; onclick(View) has no case for this id, so only the
        // first one acts.
        target.onclick();
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitRedNotificationActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_district_phone = null;
    target.tv_company_name = null;
    target.tv_affirm = null;

    // Listeners are detached so the views no longer call back into the released activity.
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
