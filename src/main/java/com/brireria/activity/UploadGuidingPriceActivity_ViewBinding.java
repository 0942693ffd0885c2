/*
 * Links UploadGuidingPriceActivity's title, title input and picture grid to its fields, and routes
 * the back, add-picture and submit buttons to one onClick(View) handler. unbind clears all of
 * these once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class UploadGuidingPriceActivity_ViewBinding implements Unbinder {
  private UploadGuidingPriceActivity target;

  private View viewFlBack;

  private View viewTvAddPicture;

  private View viewTvSubmit;

  @UiThread
  public UploadGuidingPriceActivity_ViewBinding(UploadGuidingPriceActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadGuidingPriceActivity_ViewBinding(final UploadGuidingPriceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", GridView.class);
    // Each button keeps its own field so that unbind can detach exactly the listeners attached
    // here.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, and onClick tells the three buttons apart by getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_picture, "method 'onClick'");
    viewTvAddPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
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
    UploadGuidingPriceActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these views from the activity reads null rather than a detached
    // view.
    target.tv_title = null;
    target.et_title = null;
    target.gv_picture = null;

    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewTvAddPicture.setOnClickListener(null);
    viewTvAddPicture = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
