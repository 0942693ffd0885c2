/*
 * Binds the views of one history row into the fields of CollectorHistoryAdapter.ViewHolder, and
 * later releases them. The constructor resolves each id under the source view and stores it in the
 * holder. unbind nulls those fields and the stored target, so it can succeed only once.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class CollectorHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind, which marks the bindings as cleared.
   */
  private CollectorHistoryAdapter.ViewHolder target;

  @UiThread
  public CollectorHistoryAdapter$ViewHolder_ViewBinding(CollectorHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong widget class, so
    // item_collector_history must supply all these ids.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    // Bound as a plain View with no class check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_textview = Utils.findRequiredViewAsType(source, R.id.tv_textview, "field 'tv_textview'", TextView.class);
    target.gv_number = Utils.findRequiredViewAsType(source, R.id.gv_number, "field 'gv_number'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorHistoryAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the cleared state.
    this.target = null;

    target.ll_item = null;
    target.tv_time = null;
    target.tv_detail_address = null;
    target.tv_point_name = null;
    target.tv_community = null;
    target.view = null;
    target.tv_textview = null;
    target.gv_number = null;
  }
}
