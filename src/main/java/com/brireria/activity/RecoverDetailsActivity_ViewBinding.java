/*
 * Binds RecoverDetailsActivity's views into its fields by id from a root view. It also wires
 * clicks on the back button and the apply-date row to the activity's onClick through debouncing
 * listeners. unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.MyGridView;
import com.brireria.view.MyListView;

public class RecoverDetailsActivity_ViewBinding implements Unbinder {
  private RecoverDetailsActivity target;

  /**
   * Kept so unbind can detach the listener set in the constructor.
   */
  private View flBackView;

  private View rlApplyDateView;

  @UiThread
  public RecoverDetailsActivity_ViewBinding(RecoverDetailsActivity target) {
    // The window's decor view is the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverDetailsActivity_ViewBinding(final RecoverDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // and the fields must agree.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_red_date = Utils.findRequiredViewAsType(source, R.id.tv_red_date, "field 'tv_red_date'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", MyGridView.class);
    // The lv_histories id feeds the lv_record field; the two names differ.
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_histories, "field 'lv_record'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_date, "method 'onClick'");
    rlApplyDateView = view;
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
    RecoverDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    target.tv_title = null;
    target.tv_address = null;
    target.tv_red_date = null;
    target.tv_apply_date = null;
    target.gv_picture = null;
    target.lv_record = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
    rlApplyDateView.setOnClickListener(null);
    rlApplyDateView = null;
  }
}
