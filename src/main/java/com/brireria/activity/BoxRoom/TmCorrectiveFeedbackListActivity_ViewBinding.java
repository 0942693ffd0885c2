/*
 * Connects TmCorrectiveFeedbackListActivity's four annotated view fields to views in its window
 * and routes taps on fl_back and ll_search to its onClick, which tells them apart by id. unbind
 * reverses both steps and may run only once per instance.
 */
package com.brireria.activity.BoxRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class TmCorrectiveFeedbackListActivity_ViewBinding implements Unbinder {
  private TmCorrectiveFeedbackListActivity target;

  private View view2131296424;

  private View view2131296610;

  @UiThread
  public TmCorrectiveFeedbackListActivity_ViewBinding(TmCorrectiveFeedbackListActivity target) {
    // Uses the activity's decor view as the search root, so the layout has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmCorrectiveFeedbackListActivity_ViewBinding(final TmCorrectiveFeedbackListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.lv_feedback = Utils.findRequiredViewAsType(source, R.id.lv_feedback, "field 'lv_feedback'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has run the
    // re-enable step posted by the previous debounced tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view2131296610 = view;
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
    TmCorrectiveFeedbackListActivity target = this.target;
    // A second unbind finds target already nulled by the first and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_keyword = null;
    target.lv_feedback = null;
    target.iv_empty = null;

    // Removing the listeners drops the views' hold on the inner listener objects, which reference
    // the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
