/*
 * Connects QrcodeActivationActivity to its layout: the constructor looks up the title text and the
 * ZBar scan view, and routes clicks on the back area through a debouncing listener to back().
 * unbind reverses this by clearing both fields and the listener. Calling unbind a second time
 * throws, because target is already null.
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

public class QrcodeActivationActivity_ViewBinding implements Unbinder {
  private QrcodeActivationActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131296424;

  @UiThread
  public QrcodeActivationActivity_ViewBinding(QrcodeActivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeActivationActivity_ViewBinding(final QrcodeActivationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    // The lookup throws, naming the back method in its message, if the layout has no fl_back view.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131296424 = view;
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
    QrcodeActivationActivity target = this.target;
    // A null target marks that unbind has already run, so a second call fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mZBarView = null;

    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
