/*
 * Connects a BoxRoomAdapter.ViewHolder to its row by storing the address text and delete icon,
 * each found by id. unbind clears both.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class BoxRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoxRoomAdapter.ViewHolder target;

  @UiThread
  public BoxRoomAdapter$ViewHolder_ViewBinding(BoxRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing or belongs to a view of another class.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind clears the target field first, so a second call finds null and throws.
    BoxRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.iv_delete = null;
  }
}
