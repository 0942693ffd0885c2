/*
 * Connects a YrStatisticsAdapter.ViewHolder to the views of one row: the constructor fills its
 * four fields from that row, and unbind sets them back to null. unbind may run only once per
 * binding object; a second call throws IllegalStateException.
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

public class YrStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YrStatisticsAdapter.ViewHolder target;

  @UiThread
  public YrStatisticsAdapter$ViewHolder_ViewBinding(YrStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class, so a wrong layout fails at binding time.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YrStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_count = null;
    target.iv_type = null;
  }
}
