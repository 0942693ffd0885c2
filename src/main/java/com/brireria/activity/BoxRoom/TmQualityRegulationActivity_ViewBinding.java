/*
 * Connects TmQualityRegulationActivity to its layout. The constructor looks up each view by id
 * under a root view, stores it in the activity's fields, and attaches click handlers that call the
 * activity's onClick() and search(). The two views that get listeners are kept in fields so
 * unbind() can detach them later. unbind() is meant to run once after construction: it nulls every
 * view field and both listeners, and a second call throws.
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

public class TmQualityRegulationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets it to null, which is how a repeated unbind()
   * is detected.
   */
  private TmQualityRegulationActivity target;

  private View view7f0900a8;

  private View view7f090162;

  @UiThread
  public TmQualityRegulationActivity_ViewBinding(TmQualityRegulationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window. The activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmQualityRegulationActivity_ViewBinding(final TmQualityRegulationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_supervision = Utils.findRequiredViewAsType(source, R.id.rg_supervision, "field 'rg_supervision'", RadioGroup.class);
    target.rb_qualified = Utils.findRequiredViewAsType(source, R.id.rb_qualified, "field 'rb_qualified'", RadioButton.class);
    target.rb_red_notify = Utils.findRequiredViewAsType(source, R.id.rb_red_notify, "field 'rb_red_notify'", RadioButton.class);
    target.rb_to_audit = Utils.findRequiredViewAsType(source, R.id.rb_to_audit, "field 'rb_to_audit'", RadioButton.class);
    // The three coloured views are bound as plain View with no cast, so the activity can only
    // treat them as generic views.
    target.view_yellow = Utils.findRequiredView(source, R.id.view_yellow, "field 'view_yellow'");
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    target.view_green = Utils.findRequiredView(source, R.id.view_green, "field 'view_green'");
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_quality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rv_quality'", RecyclerView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    // fl_back gets only a listener and no field. Its handler calls the no-argument onClick(), so
    // the activity cannot tell which view was clicked.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view7f0900a8 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap runs onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'search'");
    view7f090162 = view;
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
    TmQualityRegulationActivity target = this.target;
    // Both clearing this.target and the exception are needed: they make a second unbind() fail at
    // once instead of nulling fields a second time.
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

    // Clearing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
