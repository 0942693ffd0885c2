/*
 * Connects AlterLinesCollectorRegSjActivity's eight fields to its layout and wires eight click
 * targets with debounced listeners. The iv_back view calls back(). The add-image icons, the
 * collection-time and garbage-type rows, submit and the weight plus/minus buttons all call
 * onClick(View) with the tapped view. unbind clears the target, nulls the fields and detaches each
 * stored listener; a second call throws IllegalStateException.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class AlterLinesCollectorRegSjActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, which is how a repeated unbind is detected.
   */
  private AlterLinesCollectorRegSjActivity target;

  /**
   * Views that received listeners, kept only so unbind can detach them.
   */
  private View viewIvBack;
  private View viewRlCollectorTime;
  private View viewRlGarbageType;
  private View viewTvSubmit;
  private View viewIvAddImamge;
  private View viewTvWeightJia;
  private View viewTvWeightJian;
  private View viewIvAddImamge2;

  /**
   * Uses the window's decor view, so the activity's content view must be set before this runs.
   */
  @UiThread
  public AlterLinesCollectorRegSjActivity_ViewBinding(AlterLinesCollectorRegSjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an id missing from source throws, with the field or method name in
   * the message.
   */
  @UiThread
  public AlterLinesCollectorRegSjActivity_ViewBinding(final AlterLinesCollectorRegSjActivity target, View source) {
    this.target = target;

    View view;
    // Unlike AlterLinesCollectorRegActivity's bucket and bag count fields, this screen binds a
    // single weight field, adjusted through tv_weight_jia and tv_weight_jian.
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", GridView.class);
    // One lookup serves both the iv_add_imamge field and its click listener.
    view = Utils.findRequiredView(source, R.id.iv_add_imamge, "field 'iv_add_imamge' and method 'onClick'");
    target.iv_add_imamge = Utils.castView(view, R.id.iv_add_imamge, "field 'iv_add_imamge'", ImageView.class);
    viewIvAddImamge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    target.gv_picture2 = Utils.findRequiredViewAsType(source, R.id.gv_picture2, "field 'gv_picture2'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_imamge2, "field 'iv_add_imamge2' and method 'onClick'");
    target.iv_add_imamge2 = Utils.castView(view, R.id.iv_add_imamge2, "field 'iv_add_imamge2'", ImageView.class);
    viewIvAddImamge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back is looked up by iv_back and calls back(), which takes no view argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collector_time, "method 'onClick'");
    viewRlCollectorTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_garbage_type, "method 'onClick'");
    viewRlGarbageType = view;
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
    // The weight plus and minus buttons have no field; onClick tells them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_weight_jia, "method 'onClick'");
    viewTvWeightJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight_jian, "method 'onClick'");
    viewTvWeightJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the target before anything else, so calling unbind twice throws; it then clears the
   * fields and removes all eight listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlterLinesCollectorRegSjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_weight = null;
    target.tv_title = null;
    target.tv_collect_time = null;
    target.gv_picture = null;
    target.iv_add_imamge = null;
    target.tv_garbage_type = null;
    target.gv_picture2 = null;
    target.iv_add_imamge2 = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlCollectorTime.setOnClickListener(null);
    viewRlCollectorTime = null;
    viewRlGarbageType.setOnClickListener(null);
    viewRlGarbageType = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvAddImamge.setOnClickListener(null);
    viewIvAddImamge = null;
    viewTvWeightJia.setOnClickListener(null);
    viewTvWeightJia = null;
    viewTvWeightJian.setOnClickListener(null);
    viewTvWeightJian = null;
    viewIvAddImamge2.setOnClickListener(null);
    viewIvAddImamge2 = null;
  }
}
