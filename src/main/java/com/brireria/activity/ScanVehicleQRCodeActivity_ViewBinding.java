/*
 * Connects ScanVehicleQRCodeActivity's title, scanner view and back button to its fields and its
 * back() method, and undoes this in unbind. Lookups use ButterKnife's required-view helpers, which
 * throw if an id is absent from the source view.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.brireria.R;

public class ScanVehicleQRCodeActivity_ViewBinding implements Unbinder {
  private ScanVehicleQRCodeActivity target;

  private View view7f080002;

  @UiThread
  public ScanVehicleQRCodeActivity_ViewBinding(ScanVehicleQRCodeActivity target) {
    // Searches the whole window, so setContentView has to run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanVehicleQRCodeActivity_ViewBinding(final ScanVehicleQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view7f080002 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanVehicleQRCodeActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mZBarView = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view7f080002.setOnClickListener(null);
    view7f080002 = null;
  }
}
