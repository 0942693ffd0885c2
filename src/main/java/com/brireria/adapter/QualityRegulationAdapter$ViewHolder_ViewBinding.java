/*
 * Fills the regulation card holder's ten view fields from the inflated card, matching each field
 * to the child with the same id, and empties them again in unbind. It runs during
 * ButterKnife.bind(this, view) in the holder's constructor, which follows super(view), so the
 * holder has all its views before the adapter binds any data.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class QualityRegulationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Points at the holder whose fields get cleared; unbind sets it to null, so it is non-null
   * exactly while the bindings are live.
   */
  private QualityRegulationAdapter.ViewHolder target;

  @UiThread
  public QualityRegulationAdapter$ViewHolder_ViewBinding(QualityRegulationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the card has no child with this id or the
    // child has another class, so a layout edit that drops or retypes a view fails here at
    // creation rather than later during binding.
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    target.rl_tick = Utils.findRequiredViewAsType(source, R.id.rl_tick, "field 'rl_tick'", RelativeLayout.class);
    target.iv_wuye = Utils.findRequiredViewAsType(source, R.id.iv_wuye, "field 'iv_wuye'", ImageView.class);
    target.iv_juwei = Utils.findRequiredViewAsType(source, R.id.iv_juwei, "field 'iv_juwei'", ImageView.class);
    target.iv_jiedao = Utils.findRequiredViewAsType(source, R.id.iv_jiedao, "field 'iv_jiedao'", ImageView.class);
    target.iv_lvrongju = Utils.findRequiredViewAsType(source, R.id.iv_lvrongju, "field 'iv_lvrongju'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityRegulationAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the holder with no references to the card's views.
    target.tv_community = null;
    target.tv_address = null;
    target.tv_street = null;
    target.iv_garbage_type = null;
    target.rl_tick = null;
    target.iv_wuye = null;
    target.iv_juwei = null;
    target.iv_jiedao = null;
    target.iv_lvrongju = null;
    target.ll_item = null;
  }
}
