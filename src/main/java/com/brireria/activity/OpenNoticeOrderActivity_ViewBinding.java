/*
 * Connects OpenNoticeOrderActivity's @BindView fields and its @OnClick handler to views found
 * under a source view, and undoes this in unbind. The constructor fills each field by id and adds
 * debouncing click listeners on the back and search views that forward to target.onClick. It keeps
 * those two views so that unbind can remove their listeners.
 */
package com.brireria.activity;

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

public class OpenNoticeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to detect a second call.
   */
  private OpenNoticeOrderActivity target;

  private View flBackView;
  private View llSearchView;

  @UiThread
  public OpenNoticeOrderActivity_ViewBinding(OpenNoticeOrderActivity target) {
    // Uses the window's decor view as the root of the search. setContentView must have run first,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenNoticeOrderActivity_ViewBinding(final OpenNoticeOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_supervision = Utils.findRequiredViewAsType(source, R.id.rg_supervision, "field 'rg_supervision'", RadioGroup.class);
    target.rb_yellow_sheet = Utils.findRequiredViewAsType(source, R.id.rb_yellow_sheet, "field 'rb_yellow_sheet'", RadioButton.class);
    target.rb_red_sheet = Utils.findRequiredViewAsType(source, R.id.rb_red_sheet, "field 'rb_red_sheet'", RadioButton.class);
    target.rb_restore_sheet = Utils.findRequiredViewAsType(source, R.id.rb_restore_sheet, "field 'rb_restore_sheet'", RadioButton.class);
    target.view_green = Utils.findRequiredView(source, R.id.view_green, "field 'view_green'");
    target.view_yellow = Utils.findRequiredView(source, R.id.view_yellow, "field 'view_yellow'");
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_notice_order = Utils.findRequiredViewAsType(source, R.id.rv_notice_order, "field 'rv_notice_order'", RecyclerView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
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
    OpenNoticeOrderActivity target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null, so the activity no longer holds its views.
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

    // The listeners are removed so the two views no longer refer to the activity through their
    // callbacks.
    flBackView.setOnClickListener(null);
    flBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
