/*
 * Connects DaiApproveActivity's six annotated view fields and its onClick handler to the layout,
 * and releases them on unbind. Three clickable views (back, the apply-date row and the restore
 * button) each get a listener that forwards to onClick, which picks the action by view id. The
 * stored view fields exist so unbind can detach exactly those listeners. unbind works once and
 * throws if called again.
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

public class DaiApproveActivity_ViewBinding implements Unbinder {
  private DaiApproveActivity target;

  private View view2131296424;

  private View view2131296770;

  private View view2131297109;

  @UiThread
  public DaiApproveActivity_ViewBinding(DaiApproveActivity target) {
    // The decor view is the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiApproveActivity_ViewBinding(final DaiApproveActivity target, View source) {
    // The listeners below close over the final parameter, while this field is what unbind reads
    // and clears.
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_red_date = Utils.findRequiredViewAsType(source, R.id.tv_red_date, "field 'tv_red_date'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", MyGridView.class);
    target.lv_histories = Utils.findRequiredViewAsType(source, R.id.lv_histories, "field 'lv_histories'", MyListView.class);
    // Each clickable view is kept in its own field so unbind can reach it again.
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
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on restore does
    // not post two approvals at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore_collector, "method 'onClick'");
    view2131297109 = view;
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
    DaiApproveActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tv_title = null;
    target.tv_address = null;
    target.tv_red_date = null;
    target.tv_apply_date = null;
    target.gv_picture = null;
    target.lv_histories = null;

    // The listeners are removed so the views no longer reach the activity through them.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
  }
}
