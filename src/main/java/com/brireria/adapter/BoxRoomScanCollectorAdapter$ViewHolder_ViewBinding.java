/*
 * Binds the views of one row layout into the fields of BoxRoomScanCollectorAdapter.ViewHolder, and
 * later releases them. The constructor looks up each id under the source view and stores the
 * result in the holder. unbind clears those fields and the stored target, so it can succeed only
 * once per instance.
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

public class BoxRoomScanCollectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null by unbind, which is how a second unbind is detected.
   */
  private BoxRoomScanCollectorAdapter.ViewHolder target;

  @UiThread
  public BoxRoomScanCollectorAdapter$ViewHolder_ViewBinding(BoxRoomScanCollectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // the row layout must contain every id here with a matching widget type.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_diaodu = Utils.findRequiredViewAsType(source, R.id.tv_diaodu, "field 'tv_diaodu'", TextView.class);
    // Bound as a plain View with no type check, so any widget kind may carry this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_textview = Utils.findRequiredViewAsType(source, R.id.tv_textview, "field 'tv_textview'", TextView.class);
    target.gv_number = Utils.findRequiredViewAsType(source, R.id.gv_number, "field 'gv_number'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxRoomScanCollectorAdapter.ViewHolder target = this.target;
    // A second call fails here instead of silently nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a later unbind throws even though
    // this one goes on to finish.
    this.target = null;

    target.ll_item = null;
    target.tv_time = null;
    target.tv_detail_address = null;
    target.tv_area = null;
    target.tv_community = null;
    target.tv_diaodu = null;
    target.view = null;
    target.tv_textview = null;
    target.gv_number = null;
  }
}
