/*
 * Binds LinesCollectorActivity's fourteen view fields and attaches debounced listeners to fl_scan,
 * fl_back, tv_collect_car and ll_search. The fields include a progress bar, a RecyclerView, a
 * keyword EditText and a refresh layout, and every listener passes the clicked view to
 * target.onClick. fl_scan is the only view that is both a field and a click target. unbind
 * reverses all of this once and marks itself finished by nulling target.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class LinesCollectorActivity_ViewBinding implements Unbinder {
  private LinesCollectorActivity target;

  /**
   * Kept click views, used only by unbind to detach listeners. flScanView is the same object as
   * the activity's fl_scan field.
   */
  private View flBackView;

  private View tvCollectCarView;

  private View llSearchView;

  private View flScanView;

  @UiThread
  public LinesCollectorActivity_ViewBinding(LinesCollectorActivity target) {
    // The window's decor view is the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinesCollectorActivity_ViewBinding(final LinesCollectorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException quoting the field description if the id is
    // absent or of the wrong class, which stops the whole bind.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.pb_degree_completion = Utils.findRequiredViewAsType(source, R.id.pb_degree_completion, "field 'pb_degree_completion'", ProgressBar.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_lines_name = Utils.findRequiredViewAsType(source, R.id.tv_lines_name, "field 'tv_lines_name'", TextView.class);
    target.tv_navigating_mate = Utils.findRequiredViewAsType(source, R.id.tv_navigating_mate, "field 'tv_navigating_mate'", TextView.class);
    target.tv_withcar_personnel = Utils.findRequiredViewAsType(source, R.id.tv_withcar_personnel, "field 'tv_withcar_personnel'", TextView.class);
    target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
    target.tv_collector_type = Utils.findRequiredViewAsType(source, R.id.tv_collector_type, "field 'tv_collector_type'", TextView.class);
    target.tv_collector_date = Utils.findRequiredViewAsType(source, R.id.tv_collector_date, "field 'tv_collector_date'", TextView.class);
    target.rv_collector = Utils.findRequiredViewAsType(source, R.id.rv_collector, "field 'rv_collector'", RecyclerView.class);
    // fl_scan is fetched untyped, then castView checks that it is a FrameLayout before assigning
    // the field. The untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_scan, "field 'fl_scan' and method 'onClick'");
    target.fl_scan = Utils.castView(view, R.id.fl_scan, "field 'fl_scan'", FrameLayout.class);
    flScanView = view;
    // The debounce is shared by all four listeners, so a second tap arriving before clicks are
    // re-enabled on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_keyword gets no listener here, so typing in it does not reach the activity through this
    // binder.
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    // RefreshLayout is an interface from the smartrefresh library. The view with this id must
    // implement it, or the typed lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // fl_back, tv_collect_car and ll_search are click-only. The activity has no field for them.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_car, "method 'onClick'");
    tvCollectCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_search is a click target of its own, separate from et_keyword, so a tap on it reaches
    // onClick with ll_search as the view.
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
    LinesCollectorActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's fields are null, so the activity must not use them
    // once unbound.
    target.tv_title = null;
    target.pb_degree_completion = null;
    target.tv_number = null;
    target.tv_lines_name = null;
    target.tv_navigating_mate = null;
    target.tv_withcar_personnel = null;
    target.tv_plate_number = null;
    target.tv_collector_type = null;
    target.tv_collector_date = null;
    target.rv_collector = null;
    target.fl_scan = null;
    target.et_keyword = null;
    target.iv_empty = null;
    target.refreshLayout = null;

    // Listeners are detached in a different order than they were attached. Each step is
    // independent, so the order does not matter.
    flBackView.setOnClickListener(null);
    flBackView = null;
    tvCollectCarView.setOnClickListener(null);
    tvCollectCarView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    flScanView.setOnClickListener(null);
    flScanView = null;
  }
}
