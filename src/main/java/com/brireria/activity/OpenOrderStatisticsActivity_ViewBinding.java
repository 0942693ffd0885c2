/*
 * Connects OpenOrderStatisticsActivity's title and WebView fields, and its back-button handler, to
 * the layout, and clears them in unbind. The back view gets a debouncing listener that calls the
 * activity's no-argument onClick(). That view is kept in a field so unbind can remove its
 * listener. A missing or mistyped view makes the constructor throw, and a second unbind throws as
 * well.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class OpenOrderStatisticsActivity_ViewBinding implements Unbinder {
  private OpenOrderStatisticsActivity target;

  private View flBackView;

  @UiThread
  public OpenOrderStatisticsActivity_ViewBinding(OpenOrderStatisticsActivity target) {
    // Searches from the window's decor view, which holds the content set in onCreate, so this must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenOrderStatisticsActivity_ViewBinding(final OpenOrderStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenOrderStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    // Nulling the field only drops the activity's reference; the WebView itself is not destroyed
    // here.
    target.webView = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
