/*
 * Wires BindingGarbageRoomActivity's five view fields and its onClick handler to views in its
 * layout, and undoes this on unbind. The constructor finds each view by id as a required view,
 * failing if one is missing or of another type. It then gives the back and search views debouncing
 * listeners that pass clicks to target.onClick. unbind nulls the fields, detaches both listeners
 * and throws if called twice.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.CustomEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BindingGarbageRoomActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses a null value to detect a second call.
   */
  private BindingGarbageRoomActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewFlBack;

  private View viewLlSearch;

  @UiThread
  public BindingGarbageRoomActivity_ViewBinding(BindingGarbageRoomActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingGarbageRoomActivity_ViewBinding(final BindingGarbageRoomActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its error if the id is absent or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", CustomEditText.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_result = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_result'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    viewFlBack = view;
    // Repeat taps before the next frame are dropped, so one tap on search starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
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
    BindingGarbageRoomActivity target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_keyword = null;
    target.iv_empty = null;
    target.refreshLayout = null;
    target.rv_result = null;

    // Detaching the listeners means the views can no longer call onClick on the activity after
    // unbind.
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
