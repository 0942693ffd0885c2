/*
 * Connects the records list screen's views and three click targets to the activity, and later
 * releases them. The constructor looks each view up by id, and Butter Knife throws when a required
 * view is missing. Both tv_open_order and tv_unopen_order call onClick(View), which picks its
 * action by view id. The back button calls the no-argument onClick. unbind nulls every field and
 * removes each listener, and throws if it is called a second time.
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

public class CollectorRecordsListActivity_ViewBinding implements Unbinder {
  private CollectorRecordsListActivity target;

  /**
   * The three view references exist only so that unbind can remove their click listeners.
   */
  private View view2131296424;

  private View view2131297157;

  private View view2131297082;

  @UiThread
  public CollectorRecordsListActivity_ViewBinding(CollectorRecordsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectorRecordsListActivity_ViewBinding(final CollectorRecordsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    // tv_open_order is both a field and a click target, so it is found once and then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_open_order, "field 'tv_open_order' and method 'onClick'");
    target.tv_open_order = Utils.castView(view, R.id.tv_open_order, "field 'tv_open_order'", TextView.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so that onClick(View) can tell the two order buttons apart
        // by id.
        target.onClick(p0);
      }
    });
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.ll_open_order = Utils.findRequiredViewAsType(source, R.id.ll_open_order, "field 'll_open_order'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // tv_unopen_order is only a click target, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_unopen_order, "method 'onClick'");
    view2131297157 = view;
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
    CollectorRecordsListActivity target = this.target;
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

    // Removing each listener stops the debounced callbacks from reaching an unbound target.
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
