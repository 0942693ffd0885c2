/*
 * Wires CleaningRecyclingActivity's banner field and seven click targets to the activity. Each of
 * the seven views gets its own debounced listener that forwards to the single onClick(View), which
 * tells them apart by id. Each view is also stored in a field so unbind can remove its listener.
 * unbind nulls the banner and all seven view fields, and refuses a second call.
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

public class CleaningRecyclingActivity_ViewBinding implements Unbinder {
  private CleaningRecyclingActivity target;

  /**
   * One field per clickable view, kept only so unbind can clear that view's listener.
   */
  private View view2131296424;

  private View view2131296509;

  private View view2131296550;

  private View view2131296510;

  private View view2131296513;

  private View view2131296552;

  private View view2131296551;

  @UiThread
  public CleaningRecyclingActivity_ViewBinding(CleaningRecyclingActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleaningRecyclingActivity_ViewBinding(final CleaningRecyclingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Each click target is looked up as required, so the layout must contain all seven ids.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    // Each listener forwards the tapped view itself, and onClick switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.iv_wyjd, "method 'onClick'");
    view2131296550 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_hsyy, "method 'onClick'");
    view2131296513 = view;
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

  @Override
  @CallSuper
  public void unbind() {
    CleaningRecyclingActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the banner view.
    target.banner = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener
    // classes.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
