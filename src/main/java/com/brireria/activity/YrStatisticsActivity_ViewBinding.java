/*
 * Binds a YrStatisticsActivity to its layout. The constructor resolves required views by id into
 * the activity's fields and attaches debounced click listeners to seven views, each of which
 * forwards to the activity's single onClick(View). unbind() reverses this once, nulling the
 * activity's view fields and detaching each listener.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class YrStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private YrStatisticsActivity target;

  /**
   * Only clickable views are kept here, for listener removal in unbind(); plain field views such
   * as lv_statisics have no holder.
   */
  private View llAllView;
  private View flBackView;
  private View tvResetFiltrateView;
  private View llStatisticsDateView;
  private View llClearDianweiView;
  private View rlUnitsView;
  private View rlResidentialAreaView;

  @UiThread
  public YrStatisticsActivity_ViewBinding(YrStatisticsActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YrStatisticsActivity_ViewBinding(final YrStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes these lookups throw IllegalStateException
    // whose message includes the quoted field name.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_statistics_date = Utils.findRequiredViewAsType(source, R.id.tv_statistics_date, "field 'tv_statistics_date'", TextView.class);
    target.tv_clear_dianwei = Utils.findRequiredViewAsType(source, R.id.tv_clear_dianwei, "field 'tv_clear_dianwei'", TextView.class);
    // ll_all is both an activity field and a click target, so the same looked-up view is cast into
    // ll_all and stored in llAllView.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClick'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    target.tv_danwei_number = Utils.findRequiredViewAsType(source, R.id.tv_danwei_number, "field 'tv_danwei_number'", TextView.class);
    target.tv_juming_number = Utils.findRequiredViewAsType(source, R.id.tv_juming_number, "field 'tv_juming_number'", TextView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.lv_statisics = Utils.findRequiredViewAsType(source, R.id.lv_statisics, "field 'lv_statisics'", ListView.class);
    // fl_back here routes to onClick rather than to a separate method, so the activity's onClick
    // must handle the back id along with the other clickable ids.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_filtrate, "method 'onClick'");
    tvResetFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statistics_date, "method 'onClick'");
    llStatisticsDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_dianwei, "method 'onClick'");
    llClearDianweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_units, "method 'onClick'");
    rlUnitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_residential_area, "method 'onClick'");
    rlResidentialAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YrStatisticsActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.tv_statistics_date = null;
    target.tv_clear_dianwei = null;
    target.ll_all = null;
    target.tv_select_all = null;
    target.tv_danwei_number = null;
    target.tv_juming_number = null;
    target.iv_empty = null;
    target.lv_statisics = null;

    // Detaching the listeners releases their captured reference to the activity, which would
    // otherwise stay reachable through the views.
    llAllView.setOnClickListener(null);
    llAllView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    tvResetFiltrateView.setOnClickListener(null);
    tvResetFiltrateView = null;
    llStatisticsDateView.setOnClickListener(null);
    llStatisticsDateView = null;
    llClearDianweiView.setOnClickListener(null);
    llClearDianweiView = null;
    rlUnitsView.setOnClickListener(null);
    rlUnitsView = null;
    rlResidentialAreaView.setOnClickListener(null);
    rlResidentialAreaView = null;
  }
}
