/*
 * Binds the nine views of one RedDanAdapter row to its ViewHolder fields, and clears them again on
 * unbind. The constructor looks up each view by id under the row's root view and stores it on the
 * holder. unbind nulls those fields so the holder no longer holds the views, and a second unbind
 * throws.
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

public class RedDanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Once it is null, the binding counts as cleared.
   */
  private RedDanAdapter.ViewHolder target;

  @UiThread
  public RedDanAdapter$ViewHolder_ViewBinding(RedDanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field description if item_red_dan_xq or any other inflated layout
    // lacks this id or gives another view type.
    target.tv_inspection_name = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tv_inspection_name'", TextView.class);
    target.tv_encoding = Utils.findRequiredViewAsType(source, R.id.tv_encoding, "field 'tv_encoding'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_yellow_time = Utils.findRequiredViewAsType(source, R.id.tv_yellow_time, "field 'tv_yellow_time'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tv_time_limit'", TextView.class);
    target.tv_kaidan = Utils.findRequiredViewAsType(source, R.id.tv_kaidan, "field 'tv_kaidan'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    target.ll_yellow_dan = Utils.findRequiredViewAsType(source, R.id.ll_yellow_dan, "field 'll_yellow_dan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedDanAdapter.ViewHolder target = this.target;
    // Repeated unbind calls are rejected here rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the holder's fields, so the guard above catches any later call.
    this.target = null;

    target.tv_inspection_name = null;
    target.tv_encoding = null;
    target.tv_company_name = null;
    target.tv_yellow_time = null;
    target.tv_date = null;
    target.tv_time_limit = null;
    target.tv_kaidan = null;
    target.iv_garbage_type = null;
    target.ll_yellow_dan = null;
  }
}
