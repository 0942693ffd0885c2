/*
 * Binds QualityRegulationActivity's twelve view fields from a root view and wires two click
 * targets: the back view calls the activity's no-argument onClick() and the search view calls
 * search(). The lookups run in the constructor, so the layout must be set first, and a missing id
 * throws with the quoted description. unbind() clears the fields and listeners once; a second call
 * throws because the target is already null.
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

public class QualityRegulationActivity_ViewBinding implements Unbinder {
  private QualityRegulationActivity target;

  /**
   * The back and search views have listeners but no activity field, so these are the only
   * references unbind() can use to detach them.
   */
  private View flBackView;

  private View llSearchView;

  @UiThread
  public QualityRegulationActivity_ViewBinding(QualityRegulationActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityRegulationActivity_ViewBinding(final QualityRegulationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_supervision = Utils.findRequiredViewAsType(source, R.id.rg_supervision, "field 'rg_supervision'", RadioGroup.class);
    target.rb_qualified = Utils.findRequiredViewAsType(source, R.id.rb_qualified, "field 'rb_qualified'", RadioButton.class);
    target.rb_red_notify = Utils.findRequiredViewAsType(source, R.id.rb_red_notify, "field 'rb_red_notify'", RadioButton.class);
    target.rb_to_audit = Utils.findRequiredViewAsType(source, R.id.rb_to_audit, "field 'rb_to_audit'", RadioButton.class);
    // The three indicator bars are bound as plain View, so no type cast is checked for them.
    target.view_yellow = Utils.findRequiredView(source, R.id.view_yellow, "field 'view_yellow'");
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    target.view_green = Utils.findRequiredView(source, R.id.view_green, "field 'view_green'");
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    // RefreshLayout is an interface, so the cast succeeds only if the view with this id implements
    // it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_quality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rv_quality'", RecyclerView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // Both listeners ignore the clicked view and call the activity methods with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'search'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityRegulationActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rg_supervision = null;
    target.rb_qualified = null;
    target.rb_red_notify = null;
    target.rb_to_audit = null;
    target.view_yellow = null;
    target.view_red = null;
    target.view_green = null;
    target.et_keyword = null;
    target.refreshLayout = null;
    target.rv_quality = null;
    target.iv_empty = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
