/*
 * Connects TmCollectorRecordsListActivity's annotated view fields and click methods to its layout
 * through ButterKnife. The one-argument constructor uses the activity's decor view as the root.
 * The two-argument constructor looks up each view by id, throws if a required view is missing or
 * of the wrong type, and installs debouncing click listeners. The three clickable views are kept
 * in fields so unbind can detach their listeners; unbind also nulls every bound field and may run
 * only once.
 */
package com.brireria.activity.BoxRoom;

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

public class TmCollectorRecordsListActivity_ViewBinding implements Unbinder {
  private TmCollectorRecordsListActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewTvOpenOrder;

  private View viewFlBack;

  private View viewTvUnopenOrder;

  @UiThread
  public TmCollectorRecordsListActivity_ViewBinding(
      TmCollectorRecordsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmCollectorRecordsListActivity_ViewBinding(
      final TmCollectorRecordsListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the string names the
    // field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    // tv_open_order is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_open_order, "field 'tv_open_order' and method 'onClick'");
    target.tv_open_order = Utils.castView(view, R.id.tv_open_order, "field 'tv_open_order'", TextView.class);
    viewTvOpenOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both button listeners route to onClick(View), which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.ll_open_order = Utils.findRequiredViewAsType(source, R.id.ll_open_order, "field 'll_open_order'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view calls the no-argument onClick, which only triggers onBackPressed.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unopen_order, "method 'onClick'");
    viewTvUnopenOrder = view;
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
    TmCollectorRecordsListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_community = null;
    target.tv_address = null;
    target.tv_street = null;
    target.iv_garbage_type = null;
    target.tv_open_order = null;
    target.lv_list = null;
    target.ll_open_order = null;
    target.tv_content = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewTvOpenOrder.setOnClickListener(null);
    viewTvOpenOrder = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewTvUnopenOrder.setOnClickListener(null);
    viewTvUnopenOrder = null;
  }
}
