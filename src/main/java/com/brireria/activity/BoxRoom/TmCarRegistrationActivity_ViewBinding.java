/*
 * Binds ten TmCarRegistrationActivity fields, among them a RecyclerView, a GridView and a
 * RelativeLayout, and routes five click targets to onClick(View). Back, the following-personnel,
 * plate-number and operating-lines rows, and submit all share that one handler, so only the passed
 * view distinguishes them, back included. unbind nulls the fields and detaches the five listeners;
 * a second call throws IllegalStateException.
 */
package com.brireria.activity.BoxRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class TmCarRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind to detect a repeated call.
   */
  private TmCarRegistrationActivity target;

  /**
   * The five views given click listeners, stored so unbind can remove those listeners.
   */
  private View flBackView;

  private View rlFollowingPersonnelView;

  private View rlPlateNumberView;

  private View rlOperatingLinesView;

  private View tvSubmitView;

  /**
   * Uses the decor view, so the activity must have set its content view before binding.
   */
  @UiThread
  public TmCarRegistrationActivity_ViewBinding(TmCarRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: an id missing from source throws, with the field or method named in
   * the message.
   */
  @UiThread
  public TmCarRegistrationActivity_ViewBinding(final TmCarRegistrationActivity target, View source) {
    this.target = target;

    View view;
    // tv_following_personnel, tv_plate_number and tv_operating_lines are bound as display fields,
    // while taps come from the separate rl_ rows bound below.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
    target.tv_navigating_mate = Utils.findRequiredViewAsType(source, R.id.tv_navigating_mate, "field 'tv_navigating_mate'", TextView.class);
    target.tv_operating_lines = Utils.findRequiredViewAsType(source, R.id.tv_operating_lines, "field 'tv_operating_lines'", TextView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.tv_following_personnel = Utils.findRequiredViewAsType(source, R.id.tv_following_personnel, "field 'tv_following_personnel'", TextView.class);
    target.tv_since_number = Utils.findRequiredViewAsType(source, R.id.tv_since_number, "field 'tv_since_number'", TextView.class);
    target.gv_run_rider = Utils.findRequiredViewAsType(source, R.id.gv_run_rider, "field 'gv_run_rider'", GridView.class);
    // Back passes the tapped view into the shared onClick instead of calling its own method.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three rows have no field; they exist here only as click targets.
    view = Utils.findRequiredView(source, R.id.rl_following_personnel, "method 'onClick'");
    rlFollowingPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plate_number, "method 'onClick'");
    rlPlateNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_operating_lines, "method 'onClick'");
    rlOperatingLinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit also goes through onClick, so a double tap is limited only by the debounce of
    // DebouncingOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the target first, so a repeat call throws. It then clears all ten fields, releasing the
   * RecyclerView, GridView and layout references.
   */
  @Override
  @CallSuper
  public void unbind() {
    TmCarRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_garbage_type = null;
    target.tv_plate_number = null;
    target.tv_navigating_mate = null;
    target.tv_operating_lines = null;
    target.rv_recycler = null;
    target.rl_main = null;
    target.tv_following_personnel = null;
    target.tv_since_number = null;
    target.gv_run_rider = null;

    // Each stored view is non-null here because every constructor lookup was required; clearing
    // the listeners removes their hold on the activity.
    flBackView.setOnClickListener(null);
    flBackView = null;
    rlFollowingPersonnelView.setOnClickListener(null);
    rlFollowingPersonnelView = null;
    rlPlateNumberView.setOnClickListener(null);
    rlPlateNumberView = null;
    rlOperatingLinesView.setOnClickListener(null);
    rlOperatingLinesView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
