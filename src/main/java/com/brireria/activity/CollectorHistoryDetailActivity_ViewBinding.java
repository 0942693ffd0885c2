/*
 * Connects the history detail screen's title text, history list and back button to the activity,
 * and later releases them. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor looks each view up by id, and Butter Knife throws if a required
 * view is missing. The back button's debounced listener calls the activity's no-argument onClick.
 * unbind must run only once, because a second call finds target already null and throws.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class CollectorHistoryDetailActivity_ViewBinding implements Unbinder {
  private CollectorHistoryDetailActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View view2131296424;

  @UiThread
  public CollectorHistoryDetailActivity_ViewBinding(CollectorHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectorHistoryDetailActivity_ViewBinding(final CollectorHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_history_detail = Utils.findRequiredViewAsType(source, R.id.lv_history_detail, "field 'lv_history_detail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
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
    CollectorHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_history_detail = null;

    // Dropping the listener and the reference lets the activity be garbage-collected after unbind.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
