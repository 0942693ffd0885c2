/*
 * Connects a DispatcherTaskAdapter.ViewHolder to the views of one inflated dispatcher task row,
 * and later disconnects it. The constructor finds nine views in source by id and stores each in
 * the matching holder field. unbind nulls the same nine fields and may run once only.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class DispatcherTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is cleared first in unbind, so a repeated unbind throws instead of
   * acting on a detached holder.
   */
  private DispatcherTaskAdapter.ViewHolder target;

  @UiThread
  public DispatcherTaskAdapter$ViewHolder_ViewBinding(DispatcherTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different type than requested, makes each lookup throw an
    // exception naming the field, so every one of these ids must exist in the row layout.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    // This field is declared as a plain View, so it is looked up without a type cast; it is the
    // dot whose background shows the collector status.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.fl_delete = Utils.findRequiredViewAsType(source, R.id.fl_delete, "field 'fl_delete'", FrameLayout.class);
    target.tv_textview = Utils.findRequiredViewAsType(source, R.id.tv_textview, "field 'tv_textview'", TextView.class);
    target.gv_number = Utils.findRequiredViewAsType(source, R.id.gv_number, "field 'gv_number'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatcherTaskAdapter.ViewHolder target = this.target;
    // Fails fast on a second call. Otherwise it would try to clear a holder that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_detail_address = null;
    target.tv_point_name = null;
    target.tv_status = null;
    target.tv_community = null;
    target.view = null;
    target.fl_delete = null;
    target.tv_textview = null;
    target.gv_number = null;
  }
}
