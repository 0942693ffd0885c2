/*
 * Connects eight views of YellowRedStatisticalHistoryActivity to its fields and sends taps on
 * seven other views to its onClick(View) method, then reverses both in unbind. The constructor
 * must run on the UI thread after the activity's layout is set, and unbind may run only once. The
 * fields are written directly on the target, so they must stay visible to this class within the
 * package.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class YellowRedStatisticalHistoryActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the binding as already cleared.
   */
  private YellowRedStatisticalHistoryActivity target;
  /**
   * Each view field below remembers a clickable view so that unbind can remove its listener
   * without looking it up again.
   */
  private View flBackView;
  private View llClearDateView;
  private View tvResetFiltrateView;
  private View rlUnqualificationNumberView;
  private View llClearLocationView;
  private View llLicenseNumberView;
  private View rlAllNumberView;

  @UiThread
  public YellowRedStatisticalHistoryActivity_ViewBinding(YellowRedStatisticalHistoryActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowRedStatisticalHistoryActivity_ViewBinding(final YellowRedStatisticalHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when an id is missing or the
    // view has the wrong type, so a layout change fails here rather than later.
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_clear_date = Utils.findRequiredViewAsType(source, R.id.tv_clear_date, "field 'tv_clear_date'", TextView.class);
    target.tv_clear_dianwei = Utils.findRequiredViewAsType(source, R.id.tv_clear_dianwei, "field 'tv_clear_dianwei'", TextView.class);
    target.tv_license_number = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tv_license_number'", TextView.class);
    target.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", ListView.class);
    target.tv_clear_number = Utils.findRequiredViewAsType(source, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);
    target.tv_unqualification_number = Utils.findRequiredViewAsType(source, R.id.tv_unqualification_number, "field 'tv_unqualification_number'", TextView.class);
    // All seven click bindings call the same onClick with the tapped view, so the activity must
    // branch on its id. Adding a clickable view means adding a lookup here, a field above and a
    // clear in unbind.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_date, "method 'onClick'");
    llClearDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_filtrate, "method 'onClick'");
    tvResetFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unqualification_number, "method 'onClick'");
    rlUnqualificationNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_location, "method 'onClick'");
    llClearLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_license_number, "method 'onClick'");
    llLicenseNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_number, "method 'onClick'");
    rlAllNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowRedStatisticalHistoryActivity target = this.target;
    // Unbinding a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so code running after unbind must not
    // touch them.
    target.iv_empty = null;
    target.tv_title = null;
    target.tv_clear_date = null;
    target.tv_clear_dianwei = null;
    target.tv_license_number = null;
    target.lv_history = null;
    target.tv_clear_number = null;
    target.tv_unqualification_number = null;

    // Removing each listener drops the anonymous class's reference to the activity, and nulling
    // the fields leaves this binding holding no views.
    flBackView.setOnClickListener(null);
    flBackView = null;
    llClearDateView.setOnClickListener(null);
    llClearDateView = null;
    tvResetFiltrateView.setOnClickListener(null);
    tvResetFiltrateView = null;
    rlUnqualificationNumberView.setOnClickListener(null);
    rlUnqualificationNumberView = null;
    llClearLocationView.setOnClickListener(null);
    llClearLocationView = null;
    llLicenseNumberView.setOnClickListener(null);
    llLicenseNumberView = null;
    rlAllNumberView.setOnClickListener(null);
    rlAllNumberView = null;
  }
}
