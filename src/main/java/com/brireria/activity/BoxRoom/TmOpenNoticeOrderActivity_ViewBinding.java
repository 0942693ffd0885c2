/*
 * Connects the fields and click handler of TmOpenNoticeOrderActivity to views in its layout, and
 * later detaches them. The constructor looks up each view by id under a root view and stores it in
 * the matching activity field. It also keeps the back and search views, whose click listeners
 * forward to onClick, so that unbind can remove those listeners. unbind sets every field and
 * listener to null and may run only once.
 */
package com.brireria.activity.BoxRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TmOpenNoticeOrderActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value then marks the bindings as already released.
   */
  private TmOpenNoticeOrderActivity target;

  /**
   * The back-button view, kept only so unbind can remove its listener.
   */
  private View view2131296424;

  /**
   * The search view, kept for the same reason.
   */
  private View view2131296610;

  @UiThread
  public TmOpenNoticeOrderActivity_ViewBinding(TmOpenNoticeOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmOpenNoticeOrderActivity_ViewBinding(final TmOpenNoticeOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_supervision = Utils.findRequiredViewAsType(source, R.id.rg_supervision, "field 'rg_supervision'", RadioGroup.class);
    target.rb_yellow_sheet = Utils.findRequiredViewAsType(source, R.id.rb_yellow_sheet, "field 'rb_yellow_sheet'", RadioButton.class);
    target.rb_red_sheet = Utils.findRequiredViewAsType(source, R.id.rb_red_sheet, "field 'rb_red_sheet'", RadioButton.class);
    target.rb_restore_sheet = Utils.findRequiredViewAsType(source, R.id.rb_restore_sheet, "field 'rb_restore_sheet'", RadioButton.class);
    // The three indicators are bound as plain View, so no type check is made.
    target.view_green = Utils.findRequiredView(source, R.id.view_green, "field 'view_green'");
    target.view_yellow = Utils.findRequiredView(source, R.id.view_yellow, "field 'view_yellow'");
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_notice_order = Utils.findRequiredViewAsType(source, R.id.rv_notice_order, "field 'rv_notice_order'", RecyclerView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    // The debouncing listener drops taps that arrive before the previous one is handled. Both
    // views share onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view2131296610 = view;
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
    TmOpenNoticeOrderActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the activity's view fields to null so they no longer hold on to the layout.
    target.tv_title = null;
    target.rg_supervision = null;
    target.rb_yellow_sheet = null;
    target.rb_red_sheet = null;
    target.rb_restore_sheet = null;
    target.view_green = null;
    target.view_yellow = null;
    target.view_red = null;
    target.et_keyword = null;
    target.refreshLayout = null;
    target.rv_notice_order = null;
    target.iv_empty = null;

    // Removes the click listeners, which refer to the activity through target.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
