/*
 * Connects the activity to its layout. The constructor looks up each view by ID under the given
 * root and stores it in the matching activity field. For the six clickable views it installs a
 * listener that forwards the click to the activity's onClick. Those six views are also kept in
 * fields here so unbind can detach their listeners. unbind may run only once; afterwards the
 * activity's view fields are null.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.MyGridView;

public class ApplyRecovery2Activity_ViewBinding implements Unbinder {
  private ApplyRecovery2Activity target;

  /**
   * Hold the six views that received click listeners so unbind can remove them; fl_back and
   * rl_apply_date are referenced only here, having no field in the activity.
   */
  private View view2131296537;
  private View view2131296541;
  private View view2131296539;
  private View view2131297139;
  private View view2131296424;
  private View view2131296770;

  @UiThread
  public ApplyRecovery2Activity_ViewBinding(ApplyRecovery2Activity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRecovery2Activity_ViewBinding(final ApplyRecovery2Activity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the given description if the layout lacks the ID or the view has
    // a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sydw = Utils.findRequiredViewAsType(source, R.id.tv_sydw, "field 'tv_sydw'", TextView.class);
    target.tv_red_date = Utils.findRequiredViewAsType(source, R.id.tv_red_date, "field 'tv_red_date'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_street_one, "field 'iv_street_one' and method 'onClick'");
    target.iv_street_one = Utils.castView(view, R.id.iv_street_one, "field 'iv_street_one'", ImageView.class);
    view2131296537 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // does not open two pickers or send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_street_two, "field 'iv_street_two' and method 'onClick'");
    target.iv_street_two = Utils.castView(view, R.id.iv_street_two, "field 'iv_street_two'", ImageView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_street_three, "field 'iv_street_three' and method 'onClick'");
    target.iv_street_three = Utils.castView(view, R.id.iv_street_three, "field 'iv_street_three'", ImageView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_street = Utils.findRequiredViewAsType(source, R.id.ll_street, "field 'll_street'", LinearLayout.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", MyGridView.class);
    target.gv_picture2 = Utils.findRequiredViewAsType(source, R.id.gv_picture2, "field 'gv_picture2'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_back and rl_apply_date have no field in the activity, so only their click wiring is set
    // up.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_date, "method 'onClick'");
    view2131296770 = view;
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
    ApplyRecovery2Activity target = this.target;
    // Clearing target first makes any later call fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields and detaches every listener, so the views no longer refer
    // back to the activity.
    target.tv_title = null;
    target.tv_sydw = null;
    target.tv_red_date = null;
    target.tv_apply_date = null;
    target.iv_street_one = null;
    target.iv_street_two = null;
    target.iv_street_three = null;
    target.ll_street = null;
    target.gv_picture = null;
    target.gv_picture2 = null;
    target.tv_submit = null;

    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
