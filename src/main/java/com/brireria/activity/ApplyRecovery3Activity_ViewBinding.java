/*
 * Wires ApplyRecovery3Activity to its layout with ButterKnife. The constructor looks up each
 * annotated view under the given root and assigns it to the matching activity field. It also puts
 * debouncing click listeners on four views, each forwarding to the activity's onClick. unbind
 * undoes this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.MyGridView;

public class ApplyRecovery3Activity_ViewBinding implements Unbinder {
  private ApplyRecovery3Activity target;

  /**
   * These four fields keep the views that received click listeners so that unbind can detach them.
   * In order, they hold fl_back, rl_apply_date, tv_disagree and tv_agree.
   */
  private View view2131296424;

  private View view2131296770;

  private View view2131297010;

  private View view2131296944;

  @UiThread
  public ApplyRecovery3Activity_ViewBinding(ApplyRecovery3Activity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRecovery3Activity_ViewBinding(final ApplyRecovery3Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or has another type. The
    // string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sydw = Utils.findRequiredViewAsType(source, R.id.tv_sydw, "field 'tv_sydw'", TextView.class);
    target.tv_red_date = Utils.findRequiredViewAsType(source, R.id.tv_red_date, "field 'tv_red_date'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", MyGridView.class);
    target.gv_picture2 = Utils.findRequiredViewAsType(source, R.id.gv_picture2, "field 'gv_picture2'", MyGridView.class);
    target.ll_agree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'll_agree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    // The debouncing listener drops clicks that arrive right after one is dispatched, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_date, "method 'onClick'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
    view2131297010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRecovery3Activity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_sydw = null;
    target.tv_red_date = null;
    target.tv_apply_date = null;
    target.gv_picture = null;
    target.gv_picture2 = null;
    target.ll_agree = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297010.setOnClickListener(null);
    view2131297010 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
  }
}
