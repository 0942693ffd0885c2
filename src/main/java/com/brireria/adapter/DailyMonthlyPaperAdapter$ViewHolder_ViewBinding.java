/*
 * Connects a DailyMonthlyPaperAdapter.ViewHolder to the views of one inflated row, and later
 * disconnects it. The constructor looks up five views in source by id, casts each one and stores
 * it in the holder; unbind reverses this and works only once.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class DailyMonthlyPaperAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private DailyMonthlyPaperAdapter.ViewHolder target;

  @UiThread
  public DailyMonthlyPaperAdapter$ViewHolder_ViewBinding(DailyMonthlyPaperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has
    // another type, so a row layout missing any of these five ids cannot be bound.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bucket_number = Utils.findRequiredViewAsType(source, R.id.tv_bucket_number, "field 'tv_bucket_number'", TextView.class);
    target.tv_unqualified = Utils.findRequiredViewAsType(source, R.id.tv_unqualified, "field 'tv_unqualified'", TextView.class);
    target.tv_percent_of_pass = Utils.findRequiredViewAsType(source, R.id.tv_percent_of_pass, "field 'tv_percent_of_pass'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyMonthlyPaperAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_bucket_number = null;
    target.tv_unqualified = null;
    target.tv_percent_of_pass = null;
    target.ll_item = null;
  }
}
