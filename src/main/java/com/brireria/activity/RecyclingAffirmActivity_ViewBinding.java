/*
 * Binds RecyclingAffirmActivity's title, tab group, three indicator views and list into its fields
 * from a root view. Back-button clicks go to the activity's onClick through a debouncing listener.
 * unbind clears those fields and the listener, and a second call throws.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class RecyclingAffirmActivity_ViewBinding implements Unbinder {
  private RecyclingAffirmActivity target;

  private View flBackView;

  @UiThread
  public RecyclingAffirmActivity_ViewBinding(RecyclingAffirmActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclingAffirmActivity_ViewBinding(final RecyclingAffirmActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_recycling_affirm = Utils.findRequiredViewAsType(source, R.id.rg_recycling_affirm, "field 'rg_recycling_affirm'", RadioGroup.class);
    // The indicators are bound as plain View, so any view type works for these ids.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.lv_affirm = Utils.findRequiredViewAsType(source, R.id.lv_affirm, "field 'lv_affirm'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // Rapid repeat clicks are dropped before onClick sees them.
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
    RecyclingAffirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared for the guard above.
    this.target = null;

    target.tv_title = null;
    target.rg_recycling_affirm = null;
    target.view_one = null;
    target.view_two = null;
    target.view_three = null;
    target.lv_affirm = null;

    flBackView.setOnClickListener(null);
    // Dropping the field after detaching releases the last reference to the back button.
    flBackView = null;
  }
}
