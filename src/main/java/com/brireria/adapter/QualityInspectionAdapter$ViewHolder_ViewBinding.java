/*
 * Connects the inspection row holder to its layout: the constructor looks up nine child views of
 * the row by id and stores each in the matching holder field, and unbind sets all of them back to
 * null. ButterKnife.bind(this, view) in the holder's constructor reaches this class, so the fields
 * are filled before that constructor returns.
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

public class QualityInspectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the holder's fields; it becomes null after the first unbind,
   * which is how a repeated call is detected.
   */
  private QualityInspectionAdapter.ViewHolder target;

  @UiThread
  public QualityInspectionAdapter$ViewHolder_ViewBinding(QualityInspectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.iv_inspection_picture = Utils.findRequiredViewAsType(source, R.id.iv_inspection_picture, "field 'iv_inspection_picture'", ImageView.class);
    target.tv_pic_status = Utils.findRequiredViewAsType(source, R.id.tv_pic_status, "field 'tv_pic_status'", TextView.class);
    target.tv_inspection_name = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tv_inspection_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_inspection_time = Utils.findRequiredViewAsType(source, R.id.tv_inspection_time, "field 'tv_inspection_time'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_gaozhishu = Utils.findRequiredViewAsType(source, R.id.tv_gaozhishu, "field 'tv_gaozhishu'", TextView.class);
    target.ll_gaozhishu = Utils.findRequiredViewAsType(source, R.id.ll_gaozhishu, "field 'll_gaozhishu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityInspectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so any later call fails the check above.
    this.target = null;

    target.iv_inspection_picture = null;
    target.tv_pic_status = null;
    target.tv_inspection_name = null;
    target.tv_company_name = null;
    target.tv_address_name = null;
    target.tv_inspection_time = null;
    target.tv_number = null;
    target.tv_gaozhishu = null;
    target.ll_gaozhishu = null;
  }
}
