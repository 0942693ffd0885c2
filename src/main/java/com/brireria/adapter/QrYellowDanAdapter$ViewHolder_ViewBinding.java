/*
 * Looks up the seven views of a QrYellowDanAdapter row by resource id and stores them in the given
 * ViewHolder, and unbind clears them again. Unlike the other rows this one has no red-slip area.
 * unbind can succeed only once.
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

public class QrYellowDanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null to detect a repeated call.
   */
  private QrYellowDanAdapter.ViewHolder target;

  @UiThread
  public QrYellowDanAdapter$ViewHolder_ViewBinding(QrYellowDanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail with an error naming the
    // quoted field.
    target.tv_inspection_name = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tv_inspection_name'", TextView.class);
    target.tv_encoding = Utils.findRequiredViewAsType(source, R.id.tv_encoding, "field 'tv_encoding'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    target.tv_yellow_time = Utils.findRequiredViewAsType(source, R.id.tv_yellow_time, "field 'tv_yellow_time'", TextView.class);
    target.tv_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tv_time_limit'", TextView.class);
    target.ll_yellow_dan = Utils.findRequiredViewAsType(source, R.id.ll_yellow_dan, "field 'll_yellow_dan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrYellowDanAdapter.ViewHolder target = this.target;
    // Clearing the target first means a second unbind throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so that the holder no longer points into the row.
    target.tv_inspection_name = null;
    target.tv_encoding = null;
    target.tv_company_name = null;
    target.iv_garbage_type = null;
    target.tv_yellow_time = null;
    target.tv_time_limit = null;
    target.ll_yellow_dan = null;
  }
}
