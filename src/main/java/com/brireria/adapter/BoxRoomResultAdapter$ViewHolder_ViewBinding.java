/*
 * Connects a BoxRoomResultAdapter.ViewHolder to its row: the clickable container, four text fields
 * for address, type, area and street, and the binding icon. Each is found by id and cast to its
 * widget class. unbind sets all six to null and may be called only once.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class BoxRoomResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private BoxRoomResultAdapter.ViewHolder target;

  @UiThread
  public BoxRoomResultAdapter$ViewHolder_ViewBinding(BoxRoomResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong class throws, naming the field.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.iv_binding = Utils.findRequiredViewAsType(source, R.id.iv_binding, "field 'iv_binding'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxRoomResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.tv_address = null;
    target.tv_type = null;
    target.tv_area = null;
    target.tv_street = null;
    target.iv_binding = null;
  }
}
