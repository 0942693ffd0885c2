/*
 * Connects a TmOpenNoticeOrderAdapter.ViewHolder to the views of one inflated row and can later
 * detach it again. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name and calls its constructor, which fills all five view fields; unbind clears them.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class TmOpenNoticeOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TmOpenNoticeOrderAdapter.ViewHolder target;

  @UiThread
  public TmOpenNoticeOrderAdapter$ViewHolder_ViewBinding(TmOpenNoticeOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; if the view is
    // missing, ButterKnife throws and quotes the field name in the message.
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TmOpenNoticeOrderAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_community = null;
    target.tv_address = null;
    target.tv_street = null;
    target.iv_garbage_type = null;
    target.ll_item = null;
  }
}
