/*
 * Connects the activity's fields and click handlers to its layout. The constructor looks up each
 * required view, assigns the activity's fields and attaches debounced listeners. unbind reverses
 * all of this, and it can run only once.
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

public class RedOrderListDetailActivity_ViewBinding implements Unbinder {
  private RedOrderListDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296988;

  private View view2131296424;

  @UiThread
  public RedOrderListDetailActivity_ViewBinding(RedOrderListDetailActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedOrderListDetailActivity_ViewBinding(final RedOrderListDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_district_phone = Utils.findRequiredViewAsType(source, R.id.tv_district_phone, "field 'tv_district_phone'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    // tv_collector_history is both a bound field and a click target, so it is fetched without a
    // type, kept, and then cast.
    view = Utils.findRequiredView(source, R.id.tv_collector_history, "field 'tv_collector_history' and method 'onclick'");
    target.tv_collector_history = Utils.castView(view, R.id.tv_collector_history, "field 'tv_collector_history'", TextView.class);
    view2131296988 = view;
    // Debouncing drops rapid repeat taps, and each accepted tap goes to onclick(View).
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
        // Both handlers run, in this order; only onclick() acts on fl_back.
        target.onclick();
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedOrderListDetailActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_district_phone = null;
    target.tv_company_name = null;
    target.tv_collector_history = null;

    // Removing the listeners means the views no longer hold references to the activity.
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
