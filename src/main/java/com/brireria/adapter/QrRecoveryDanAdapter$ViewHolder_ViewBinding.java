/*
 * Looks up the nine views of a QrRecoveryDanAdapter row by resource id and stores them in the
 * fields of the given ViewHolder, then clears the same fields on unbind. ButterKnife runs the
 * constructor when the holder binds itself, and unbind can succeed only once because it drops its
 * target.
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

public class QrRecoveryDanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  private QrRecoveryDanAdapter.ViewHolder target;

  @UiThread
  public QrRecoveryDanAdapter$ViewHolder_ViewBinding(QrRecoveryDanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the row lacks that id or the view
    // has another type, so the row layout must contain all nine views.
    target.tv_inspection_name = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tv_inspection_name'", TextView.class);
    target.tv_encoding = Utils.findRequiredViewAsType(source, R.id.tv_encoding, "field 'tv_encoding'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    target.tv_red_time = Utils.findRequiredViewAsType(source, R.id.tv_red_time, "field 'tv_red_time'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    target.tv_chakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tv_chakan'", TextView.class);
    target.ll_yellow_dan = Utils.findRequiredViewAsType(source, R.id.ll_yellow_dan, "field 'll_yellow_dan'", LinearLayout.class);
    target.ll_red_dan = Utils.findRequiredViewAsType(source, R.id.ll_red_dan, "field 'll_red_dan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrRecoveryDanAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so any later call lands on this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the holder from holding the row's views after unbinding.
    target.tv_inspection_name = null;
    target.tv_encoding = null;
    target.tv_company_name = null;
    target.iv_garbage_type = null;
    target.tv_red_time = null;
    target.tv_apply_date = null;
    target.tv_chakan = null;
    target.ll_yellow_dan = null;
    target.ll_red_dan = null;
  }
}
