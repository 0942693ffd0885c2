/*
 * Connects a YellowDanAdapter.ViewHolder to the four views of one community row and can later
 * detach it. ButterKnife.bind in the holder's constructor finds this class by the holder's class
 * name; the constructor fills the fields, and unbind nulls them.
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

public class YellowDanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YellowDanAdapter.ViewHolder target;

  @UiThread
  public YellowDanAdapter$ViewHolder_ViewBinding(YellowDanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is found by id in source and cast to the given type; if one is missing,
    // ButterKnife throws and names the field.
    target.tv_inspection_name = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tv_inspection_name'", TextView.class);
    target.tv_encoding = Utils.findRequiredViewAsType(source, R.id.tv_encoding, "field 'tv_encoding'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowDanAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_inspection_name = null;
    target.tv_encoding = null;
    target.tv_company_name = null;
    target.iv_garbage_type = null;
  }
}
