/*
 * Connects RegulationOrderActivity to its layout. The title and content text views are looked up
 * and stored. The confirm view is stored and also forwards clicks to onClick(View), and the back
 * area forwards clicks to the same method. unbind() clears the three fields and both listeners,
 * and throws on a repeat call.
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

public class RegulationOrderActivity_ViewBinding implements Unbinder {
  private RegulationOrderActivity target;

  /**
   * The two stored views exist only so unbind() can remove their listeners.
   */
  private View view7f0900a8;

  private View view7f0902e6;

  @UiThread
  public RegulationOrderActivity_ViewBinding(RegulationOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegulationOrderActivity_ViewBinding(final RegulationOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Found once for both roles and then cast, so tv_confirm and view7f0902e6 refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view7f0900a8 = view;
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
    RegulationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_confirm = null;
    // Both listeners hold references to target, so removing them ends click delivery to the
    // activity.
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
