/*
 * Binds the fields of the collector history row holder to views in a row layout, found by resource
 * id, and clears them again on unbind. The constructor looks up each id under the source view and
 * casts the view to the field's declared widget type. Any missing or mismatched view fails at
 * once, with the field name in the message. unbind works once per binding: it drops its stored
 * holder first, so a second call throws, and then nulls every field.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class CollectorHistoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CollectorHistoryDetailAdapter.ViewHolder target;

  @UiThread
  public CollectorHistoryDetailAdapter$ViewHolder_ViewBinding(CollectorHistoryDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws instead of returning null when the id is not under source. A row layout
    // that lacks any of these eighteen views therefore fails here, while the row is first created,
    // and not later when getView writes to a field.
    target.item_root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'item_root'", LinearLayout.class);
    target.tv_cleanTime = Utils.findRequiredViewAsType(source, R.id.tv_cleanTime, "field 'tv_cleanTime'", TextView.class);
    target.tv_licensePlate = Utils.findRequiredViewAsType(source, R.id.tv_licensePlate, "field 'tv_licensePlate'", TextView.class);
    target.tv_garbageTypeName = Utils.findRequiredViewAsType(source, R.id.tv_garbageTypeName, "field 'tv_garbageTypeName'", TextView.class);
    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
    target.tv_employee = Utils.findRequiredViewAsType(source, R.id.tv_employee, "field 'tv_employee'", TextView.class);
    target.tv_tongshu = Utils.findRequiredViewAsType(source, R.id.tv_tongshu, "field 'tv_tongshu'", TextView.class);
    target.tv_baoshu = Utils.findRequiredViewAsType(source, R.id.tv_baoshu, "field 'tv_baoshu'", TextView.class);
    target.tv_barrelage = Utils.findRequiredViewAsType(source, R.id.tv_barrelage, "field 'tv_barrelage'", TextView.class);
    target.tv_package = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tv_package'", TextView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.ll_img2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'll_img2'", LinearLayout.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.rv_image2 = Utils.findRequiredViewAsType(source, R.id.rv_image2, "field 'rv_image2'", RecyclerView.class);
    target.ll_tongbao = Utils.findRequiredViewAsType(source, R.id.ll_tongbao, "field 'll_tongbao'", LinearLayout.class);
    target.ll_weight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorHistoryDetailAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run on this binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, which makes the null check above a one-time
    // guard.
    this.target = null;

    // Nulling the fields frees the holder from the row views. The holder must not be used to fill
    // a row after this point.
    target.item_root = null;
    target.tv_cleanTime = null;
    target.tv_licensePlate = null;
    target.tv_garbageTypeName = null;
    target.tv_companyName = null;
    target.tv_driverName = null;
    target.tv_employee = null;
    target.tv_tongshu = null;
    target.tv_baoshu = null;
    target.tv_barrelage = null;
    target.tv_package = null;
    target.ll_img = null;
    target.ll_img2 = null;
    target.rv_image = null;
    target.rv_image2 = null;
    target.ll_tongbao = null;
    target.ll_weight = null;
    target.tv_weight = null;
  }
}
