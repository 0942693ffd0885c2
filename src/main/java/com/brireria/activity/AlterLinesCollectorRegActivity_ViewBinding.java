/*
 * Connects AlterLinesCollectorRegActivity's eleven fields to views in its layout and routes its
 * clickable views to the activity's handlers. The constructor looks up each required view by id,
 * assigns the fields and attaches debounced click listeners. Thirteen listeners call onClick(View)
 * with the tapped view, so only that view tells the buttons apart; the back view calls back().
 * unbind reverses this by nulling the fields and detaching every listener, using the stored click
 * views only for that purpose.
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

public class AlterLinesCollectorRegActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AlterLinesCollectorRegActivity target;

  /**
   * Views that received a click listener, held so unbind can detach each one. They are kept apart
   * from the activity's fields because most of these views have no field.
   */
  private View viewBack;
  private View viewTvSubmit;
  private View viewIvAddImamge;
  private View viewTvZljtsJia;
  private View viewTvZljtsJian;
  private View viewTvZljbsJia;
  private View viewTvZljbsJian;
  private View viewTvBhgtsJia;
  private View viewTvBhgtsJian;
  private View viewTvBhgbsJia;
  private View viewTvBhgbsJian;
  private View viewRlGarbageType;
  private View viewIvAddImamge2;
  private View viewRlCollectorTime;

  /**
   * Binds against the window's decor view, so setContentView must already have run or the required
   * lookups fail.
   */
  @UiThread
  public AlterLinesCollectorRegActivity_ViewBinding(AlterLinesCollectorRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes the required lookup throw, naming the field or method in the
   * message, so the layout and the fields must stay in step.
   */
  @UiThread
  public AlterLinesCollectorRegActivity_ViewBinding(final AlterLinesCollectorRegActivity target, View source) {
    this.target = target;

    View view;
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The add-image icons are both a field and a click target: one lookup is cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_add_imamge, "field 'iv_add_imamge' and method 'onClick'");
    target.iv_add_imamge = Utils.castView(view, R.id.iv_add_imamge, "field 'iv_add_imamge'", ImageView.class);
    viewIvAddImamge = view;
    // DebouncingOnClickListener suppresses a repeat tap that arrives before the main thread has
    // re-enabled clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", GridView.class);
    target.et_zljts = Utils.findRequiredViewAsType(source, R.id.et_zljts, "field 'et_zljts'", EditText.class);
    target.et_zljbs = Utils.findRequiredViewAsType(source, R.id.et_zljbs, "field 'et_zljbs'", EditText.class);
    target.et_bhgts = Utils.findRequiredViewAsType(source, R.id.et_bhgts, "field 'et_bhgts'", EditText.class);
    target.et_bhgbs = Utils.findRequiredViewAsType(source, R.id.et_bhgbs, "field 'et_bhgbs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_imamge2, "field 'iv_add_imamge2' and method 'onClick'");
    target.iv_add_imamge2 = Utils.castView(view, R.id.iv_add_imamge2, "field 'iv_add_imamge2'", ImageView.class);
    viewIvAddImamge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_picture2 = Utils.findRequiredViewAsType(source, R.id.gv_picture2, "field 'gv_picture2'", GridView.class);
    // This is the only view that calls back() instead of onClick, and it is looked up by R.id.back
    // rather than fl_back as on the other screens here.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Submit and the eight plus/minus buttons have no field; they are bound only as click targets
    // passing the tapped view to onClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Four plus/minus pairs follow, for zljts, zljbs, bhgts and bhgbs, matching the four EditText
    // fields bound above.
    view = Utils.findRequiredView(source, R.id.tv_zljts_jia, "method 'onClick'");
    viewTvZljtsJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljts_jian, "method 'onClick'");
    viewTvZljtsJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jia, "method 'onClick'");
    viewTvZljbsJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zljbs_jian, "method 'onClick'");
    viewTvZljbsJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhgts_jia, "method 'onClick'");
    viewTvBhgtsJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhgts_jian, "method 'onClick'");
    viewTvBhgtsJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhgbs_jia, "method 'onClick'");
    viewTvBhgbsJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bhgbs_jian, "method 'onClick'");
    viewTvBhgbsJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The garbage-type and collection-time rows also go to onClick, distinguished there only by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_garbage_type, "method 'onClick'");
    viewRlGarbageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
  }

  /**
   * Clears the target first, so a repeat call throws IllegalStateException. Then it nulls every
   * bound field and removes each listener so the views no longer reach the activity through it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlterLinesCollectorRegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_collect_time = null;
    target.tv_garbage_type = null;
    target.tv_title = null;
    target.iv_add_imamge = null;
    target.gv_picture = null;
    target.et_zljts = null;
    target.et_zljbs = null;
    target.et_bhgts = null;
    target.et_bhgbs = null;
    target.iv_add_imamge2 = null;
    target.gv_picture2 = null;

    // Each stored view is non-null here because every lookup in the constructor was required.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvAddImamge.setOnClickListener(null);
    viewIvAddImamge = null;
    viewTvZljtsJia.setOnClickListener(null);
    viewTvZljtsJia = null;
    viewTvZljtsJian.setOnClickListener(null);
    viewTvZljtsJian = null;
    viewTvZljbsJia.setOnClickListener(null);
    viewTvZljbsJia = null;
    viewTvZljbsJian.setOnClickListener(null);
    viewTvZljbsJian = null;
    viewTvBhgtsJia.setOnClickListener(null);
    viewTvBhgtsJia = null;
    viewTvBhgtsJian.setOnClickListener(null);
    viewTvBhgtsJian = null;
    viewTvBhgbsJia.setOnClickListener(null);
    viewTvBhgbsJia = null;
    viewTvBhgbsJian.setOnClickListener(null);
    viewTvBhgbsJian = null;
    viewRlGarbageType.setOnClickListener(null);
    viewRlGarbageType = null;
    viewIvAddImamge2.setOnClickListener(null);
    viewIvAddImamge2 = null;
    viewRlCollectorTime.setOnClickListener(null);
    viewRlCollectorTime = null;
  }
}
