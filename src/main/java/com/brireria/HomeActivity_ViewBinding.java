/*
 * Wires HomeActivity's view fields and click handling to the views under a layout root, and
 * releases them again. The constructor looks up each required view by id and assigns it to the
 * matching field on the activity. For six clickable views it installs a debounced listener that
 * forwards every click to the activity's single onClick method. Those clickable views are also
 * kept in this object's own fields so that unbind can later detach their listeners. unbind may run
 * once per instance; it clears the activity's fields and listeners and forgets the target.
 */
package com.brireria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and reset to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private HomeActivity target;

  /**
   * Views that received a click listener, held only so unbind can remove the listener; four of
   * them are not stored on the activity at all.
   */
  private View rlWetGarbageNumView;
  private View flScanView;
  private View rlPersonalCenterView;
  private View flMessageView;
  private View rlDryDateView;
  private View rlWetDateView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must already be in the
    // activity's window hierarchy, which means setContentView has to run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the requested class, so a layout change that drops or retypes one of
    // these views fails here rather than later.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_dry_refuse_date = Utils.findRequiredViewAsType(source, R.id.tv_dry_refuse_date, "field 'tv_dry_refuse_date'", TextView.class);
    target.tv_wet_garbage_date = Utils.findRequiredViewAsType(source, R.id.tv_wet_garbage_date, "field 'tv_wet_garbage_date'", TextView.class);
    target.tv_dry_date = Utils.findRequiredViewAsType(source, R.id.tv_dry_date, "field 'tv_dry_date'", TextView.class);
    target.tv_wet_date = Utils.findRequiredViewAsType(source, R.id.tv_wet_date, "field 'tv_wet_date'", TextView.class);
    target.tv_dry_tongshu = Utils.findRequiredViewAsType(source, R.id.tv_dry_tongshu, "field 'tv_dry_tongshu'", TextView.class);
    target.tv_dry_baoshu = Utils.findRequiredViewAsType(source, R.id.tv_dry_baoshu, "field 'tv_dry_baoshu'", TextView.class);
    target.tv_dry_dun = Utils.findRequiredViewAsType(source, R.id.tv_dry_dun, "field 'tv_dry_dun'", TextView.class);
    target.tv_dry_buhege = Utils.findRequiredViewAsType(source, R.id.tv_dry_buhege, "field 'tv_dry_buhege'", TextView.class);
    target.tv_wetcc_tongshu = Utils.findRequiredViewAsType(source, R.id.tv_wetcc_tongshu, "field 'tv_wetcc_tongshu'", TextView.class);
    target.tv_wetcc_baoshu = Utils.findRequiredViewAsType(source, R.id.tv_wetcc_baoshu, "field 'tv_wetcc_baoshu'", TextView.class);
    target.tv_wetcc_dun = Utils.findRequiredViewAsType(source, R.id.tv_wetcc_dun, "field 'tv_wetcc_dun'", TextView.class);
    target.tv_wetcc_buhege = Utils.findRequiredViewAsType(source, R.id.tv_wetcc_buhege, "field 'tv_wetcc_buhege'", TextView.class);
    target.tv_wetcy_tongshu = Utils.findRequiredViewAsType(source, R.id.tv_wetcy_tongshu, "field 'tv_wetcy_tongshu'", TextView.class);
    target.tv_wetcy_baoshu = Utils.findRequiredViewAsType(source, R.id.tv_wetcy_baoshu, "field 'tv_wetcy_baoshu'", TextView.class);
    target.tv_wetcy_dun = Utils.findRequiredViewAsType(source, R.id.tv_wetcy_dun, "field 'tv_wetcy_dun'", TextView.class);
    target.tv_wetcy_hege = Utils.findRequiredViewAsType(source, R.id.tv_wetcy_hege, "field 'tv_wetcy_hege'", TextView.class);
    target.tv_syzy = Utils.findRequiredViewAsType(source, R.id.tv_syzy, "field 'tv_syzy'", TextView.class);
    target.ll_withdraw_car = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_car, "field 'll_withdraw_car'", LinearLayout.class);
    target.ll_clear_history = Utils.findRequiredViewAsType(source, R.id.ll_clear_history, "field 'll_clear_history'", LinearLayout.class);
    target.ll_qrcode_activation = Utils.findRequiredViewAsType(source, R.id.ll_qrcode_activation, "field 'll_qrcode_activation'", LinearLayout.class);
    target.ll_boxroom_collector = Utils.findRequiredViewAsType(source, R.id.ll_boxroom_collector, "field 'll_boxroom_collector'", LinearLayout.class);
    target.ll_xf_history = Utils.findRequiredViewAsType(source, R.id.ll_xf_history, "field 'll_xf_history'", LinearLayout.class);
    target.tv_sypz = Utils.findRequiredViewAsType(source, R.id.tv_sypz, "field 'tv_sypz'", TextView.class);
    target.ll_notification_order = Utils.findRequiredViewAsType(source, R.id.ll_notification_order, "field 'll_notification_order'", LinearLayout.class);
    target.ll_quality_regulation = Utils.findRequiredViewAsType(source, R.id.ll_quality_regulation, "field 'll_quality_regulation'", LinearLayout.class);
    target.ll_corrective_feedback = Utils.findRequiredViewAsType(source, R.id.ll_corrective_feedback, "field 'll_corrective_feedback'", LinearLayout.class);
    target.tv_tjxx = Utils.findRequiredViewAsType(source, R.id.tv_tjxx, "field 'tv_tjxx'", TextView.class);
    target.ll_collector_statistics = Utils.findRequiredViewAsType(source, R.id.ll_collector_statistics, "field 'll_collector_statistics'", LinearLayout.class);
    target.ll_order_statistics = Utils.findRequiredViewAsType(source, R.id.ll_order_statistics, "field 'll_order_statistics'", LinearLayout.class);
    target.ll_work_progress = Utils.findRequiredViewAsType(source, R.id.ll_work_progress, "field 'll_work_progress'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so one instance gets the field, the listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_wet_garbage_num, "field 'rl_wet_garbage_num' and method 'onClick'");
    target.rl_wet_garbage_num = Utils.castView(view, R.id.rl_wet_garbage_num, "field 'rl_wet_garbage_num'", RelativeLayout.class);
    rlWetGarbageNumView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step posted by an earlier debounced click, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view to the same handler, so onClick must tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    target.tv_weight_rate = Utils.findRequiredViewAsType(source, R.id.tv_weight_rate, "field 'tv_weight_rate'", TextView.class);
    target.tv_dry_weight = Utils.findRequiredViewAsType(source, R.id.tv_dry_weight, "field 'tv_dry_weight'", TextView.class);
    target.tv_dry_all_point = Utils.findRequiredViewAsType(source, R.id.tv_dry_all_point, "field 'tv_dry_all_point'", TextView.class);
    target.tv_dry_point_count = Utils.findRequiredViewAsType(source, R.id.tv_dry_point_count, "field 'tv_dry_point_count'", TextView.class);
    target.tv_dry_unpoint_count = Utils.findRequiredViewAsType(source, R.id.tv_dry_unpoint_count, "field 'tv_dry_unpoint_count'", TextView.class);
    target.tv_wet_weight = Utils.findRequiredViewAsType(source, R.id.tv_wet_weight, "field 'tv_wet_weight'", TextView.class);
    target.tv_wet_all_point = Utils.findRequiredViewAsType(source, R.id.tv_wet_all_point, "field 'tv_wet_all_point'", TextView.class);
    target.tv_wet_point_count = Utils.findRequiredViewAsType(source, R.id.tv_wet_point_count, "field 'tv_wet_point_count'", TextView.class);
    target.tv_wet_unpoint_count = Utils.findRequiredViewAsType(source, R.id.tv_wet_unpoint_count, "field 'tv_wet_unpoint_count'", TextView.class);
    target.fl_hongkou = Utils.findRequiredViewAsType(source, R.id.fl_hongkou, "field 'fl_hongkou'", FrameLayout.class);
    target.fl_sungkiang = Utils.findRequiredViewAsType(source, R.id.fl_sungkiang, "field 'fl_sungkiang'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_scan, "field 'fl_scan' and method 'onClick'");
    target.fl_scan = Utils.castView(view, R.id.fl_scan, "field 'fl_scan'", FrameLayout.class);
    flScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid views are only bound here; this class attaches no adapter or listener to them.
    target.gv_work = Utils.findRequiredViewAsType(source, R.id.gv_work, "field 'gv_work'", GridView.class);
    target.gv_quality = Utils.findRequiredViewAsType(source, R.id.gv_quality, "field 'gv_quality'", GridView.class);
    target.gv_statistics = Utils.findRequiredViewAsType(source, R.id.gv_statistics, "field 'gv_statistics'", GridView.class);
    // For the remaining four click targets the description names only the method, because the
    // activity has no field for them and the view is kept solely in this class.
    view = Utils.findRequiredView(source, R.id.rl_personal_center, "method 'onClick'");
    rlPersonalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    flMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dry_date, "method 'onClick'");
    rlDryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wet_date, "method 'onClick'");
    rlWetDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass override to call this method so the bindings here are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call fails fast instead of silently doing nothing, because the first call already
    // cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the resets below, so the instance counts as unbound from this
    // point on.
    this.target = null;

    // Nulling every view field drops the activity's references to the layout; activity code that
    // reads these fields after unbind gets null.
    target.tv_name = null;
    target.tv_company_name = null;
    target.tv_dry_refuse_date = null;
    target.tv_wet_garbage_date = null;
    target.tv_dry_date = null;
    target.tv_wet_date = null;
    target.tv_dry_tongshu = null;
    target.tv_dry_baoshu = null;
    target.tv_dry_dun = null;
    target.tv_dry_buhege = null;
    target.tv_wetcc_tongshu = null;
    target.tv_wetcc_baoshu = null;
    target.tv_wetcc_dun = null;
    target.tv_wetcc_buhege = null;
    target.tv_wetcy_tongshu = null;
    target.tv_wetcy_baoshu = null;
    target.tv_wetcy_dun = null;
    target.tv_wetcy_hege = null;
    target.tv_syzy = null;
    target.ll_withdraw_car = null;
    target.ll_clear_history = null;
    target.ll_qrcode_activation = null;
    target.ll_boxroom_collector = null;
    target.ll_xf_history = null;
    target.tv_sypz = null;
    target.ll_notification_order = null;
    target.ll_quality_regulation = null;
    target.ll_corrective_feedback = null;
    target.tv_tjxx = null;
    target.ll_collector_statistics = null;
    target.ll_order_statistics = null;
    target.ll_work_progress = null;
    target.rl_wet_garbage_num = null;
    target.tv_weight_rate = null;
    target.tv_dry_weight = null;
    target.tv_dry_all_point = null;
    target.tv_dry_point_count = null;
    target.tv_dry_unpoint_count = null;
    target.tv_wet_weight = null;
    target.tv_wet_all_point = null;
    target.tv_wet_point_count = null;
    target.tv_wet_unpoint_count = null;
    target.fl_hongkou = null;
    target.fl_sungkiang = null;
    target.fl_scan = null;
    target.gv_work = null;
    target.gv_quality = null;
    target.gv_statistics = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and only then is the retained reference dropped.
    rlWetGarbageNumView.setOnClickListener(null);
    rlWetGarbageNumView = null;
    flScanView.setOnClickListener(null);
    flScanView = null;
    rlPersonalCenterView.setOnClickListener(null);
    rlPersonalCenterView = null;
    flMessageView.setOnClickListener(null);
    flMessageView = null;
    rlDryDateView.setOnClickListener(null);
    rlDryDateView = null;
    rlWetDateView.setOnClickListener(null);
    rlWetDateView = null;
  }
}
