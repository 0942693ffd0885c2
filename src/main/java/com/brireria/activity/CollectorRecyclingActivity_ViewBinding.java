/*
 * Connects the recycling menu's banner and seven click targets to the activity, and later releases
 * them. The constructor finds each view by id, and Butter Knife throws when a required view is
 * missing. Every target, including the back button, gets a debounced listener that calls
 * onClick(View), which picks its action by view id. unbind clears the banner field, removes all
 * seven listeners, and throws if it is called a second time.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.youth.banner.Banner;

public class CollectorRecyclingActivity_ViewBinding implements Unbinder {
  private CollectorRecyclingActivity target;

  /**
   * One field per click target, kept only so that unbind can remove its listener.
   */
  private View view2131296424;

  private View view2131296509;

  private View view2131296512;

  private View view2131296510;

  private View view2131296511;

  private View view2131296552;

  private View view2131296551;

  @UiThread
  public CollectorRecyclingActivity_ViewBinding(CollectorRecyclingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectorRecyclingActivity_ViewBinding(final CollectorRecyclingActivity target,
      View source) {
    this.target = target;

    View view;
    // The banner is the only view stored on the activity; the other views are only click targets.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button shares onClick(View) with the menu buttons, and its id selects finish.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hsfl, "method 'onClick'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hsqr, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hsjh, "method 'onClick'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hspj, "method 'onClick'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zdjg, "method 'onClick'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xchs, "method 'onClick'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once. After it, the activity's banner field is null, and any later use of it
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectorRecyclingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    // The listeners are removed in the same order they were set in the constructor.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
