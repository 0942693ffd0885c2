/*
 * Binds DailyMonthlyPaperActivity's views by resource ID and sends taps on six views to its single
 * onClick(View), then undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view. The two-argument constructor fills the target's view fields, then stores
 * each clickable view in its own field so unbind can remove that view's listener later. Every
 * lookup is required, so the layout must already be set when the binding is built. unbind may run
 * only once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.CustomRadioButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DailyMonthlyPaperActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DailyMonthlyPaperActivity target;

  /**
   * These six fields hold the clickable views fl_back, tv_reset_filtrate, ll_clear_date,
   * ll_street, rl_all_number and rl_unqualification_number, in that order, so unbind can remove
   * each view's listener.
   */
  private View view7f0800b8;

  private View view7f08027a;

  private View view7f080179;

  private View view7f080167;

  private View view7f0800be;

  private View view7f0800bf;

  @UiThread
  public DailyMonthlyPaperActivity_ViewBinding(DailyMonthlyPaperActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyMonthlyPaperActivity_ViewBinding(final DailyMonthlyPaperActivity target, View source
      ) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the given field description, if
    // source lacks the ID or the view is not of the stated class. One missing view stops the whole
    // binding partway.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_clear_date = Utils.findRequiredViewAsType(source, R.id.tv_clear_date, "field 'tv_clear_date'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_clear_number = Utils.findRequiredViewAsType(source, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);
    target.tv_disqualification_number = Utils.findRequiredViewAsType(source, R.id.tv_disqualification_number, "field 'tv_disqualification_number'", TextView.class);
    target.rg_check = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rg_check'", RadioGroup.class);
    // rb_list and rb_chart are cast to CustomRadioButton, so the layout must declare that class
    // for these IDs.
    target.rb_list = Utils.findRequiredViewAsType(source, R.id.rb_list, "field 'rb_list'", CustomRadioButton.class);
    target.rb_chart = Utils.findRequiredViewAsType(source, R.id.rb_chart, "field 'rb_chart'", CustomRadioButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    // From here each clickable view is found, stored in its field and given a listener. All six
    // forward to the same target.onClick, which has to tell them apart by view ID.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view7f0800b8 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts to the main
    // thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_filtrate, "method 'onClick'");
    view7f08027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_date, "method 'onClick'");
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_street, "method 'onClick'");
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_number, "method 'onClick'");
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unqualification_number, "method 'onClick'");
    view7f0800bf = view;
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
    // Copies target to a local and clears the field first, so a second call fails at once instead
    // of nulling the fields again.
    DailyMonthlyPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding these views; any later use of them
    // throws NullPointerException.
    target.tv_title = null;
    target.ll_list = null;
    target.webView = null;
    target.iv_empty = null;
    target.tv_clear_date = null;
    target.tv_street = null;
    target.tv_clear_number = null;
    target.tv_disqualification_number = null;
    target.rg_check = null;
    target.rb_list = null;
    target.rb_chart = null;
    target.refreshLayout = null;
    target.rv_recycler = null;

    // Removing each listener releases the anonymous class that captures target, so the views no
    // longer reference the activity; the view fields are then cleared.
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f08027a.setOnClickListener(null);
    view7f08027a = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
  }
}
