/*
 * Binds TmRegulationOrderActivity's title, content and confirm views by id, and sends clicks on
 * confirm and back to the activity's onClick(View), which tells them apart by id. unbind() undoes
 * this once and throws if called a second time.
 */
package com.brireria.activity.BoxRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class TmRegulationOrderActivity_ViewBinding implements Unbinder {
  private TmRegulationOrderActivity target;

  private View view7f0900a8;

  private View view7f0902e6;

  @UiThread
  public TmRegulationOrderActivity_ViewBinding(TmRegulationOrderActivity target) {
    // Searches under the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmRegulationOrderActivity_ViewBinding(final TmRegulationOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // tv_confirm is both stored as a field and given a listener. One lookup serves both, and the
    // same view is kept so unbind() can detach it.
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
    TmRegulationOrderActivity target = this.target;
    // A null target means unbind() already ran, so the call fails instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_confirm = null;

    // Removing the listeners drops their captured reference to the activity before the field
    // itself is cleared.
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
