/*
 * Binds TmBoxRoomStatisticsActivity's title and WebView fields and sends back-button taps to its
 * no-argument onClick, which calls onBackPressed. unbind reverses both steps and throws
 * IllegalStateException if called twice.
 */
package com.brireria.activity.BoxRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class TmBoxRoomStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it to detect a second call.
   */
  private TmBoxRoomStatisticsActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view7f080001;

  @UiThread
  public TmBoxRoomStatisticsActivity_ViewBinding(TmBoxRoomStatisticsActivity target) {
    // Looks views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmBoxRoomStatisticsActivity_ViewBinding(final TmBoxRoomStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required and throw if the id is missing from the layout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // The listener calls onClick without passing the view, since that handler takes no argument.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view7f080001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling webView only drops the activity's reference; the WebView itself is not destroyed here.
   */
  @Override
  @CallSuper
  public void unbind() {
    TmBoxRoomStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.webView = null;

    view7f080001.setOnClickListener(null);
    view7f080001 = null;
  }
}
