/*
 * Wires CorrectiveFeedbackListActivity's annotated view fields and its click handler to views in
 * its layout, and undoes that wiring on unbind. The one-argument constructor searches from the
 * window's decor view. Both clickable views forward to the same onClick, which switches on the
 * view id. unbind works once; a second call throws because target is already null.
 */
package com.brireria.activity;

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

public class CorrectiveFeedbackListActivity_ViewBinding implements Unbinder {
  private CorrectiveFeedbackListActivity target;

  private View view2131296424;

  private View view2131296610;

  @UiThread
  public CorrectiveFeedbackListActivity_ViewBinding(CorrectiveFeedbackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectiveFeedbackListActivity_ViewBinding(final CorrectiveFeedbackListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.lv_feedback = Utils.findRequiredViewAsType(source, R.id.lv_feedback, "field 'lv_feedback'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on search
    // does not send two requests at once.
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
    CorrectiveFeedbackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    this.target = null;

    target.tv_title = null;
    target.et_keyword = null;
    target.lv_feedback = null;
    target.iv_empty = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
