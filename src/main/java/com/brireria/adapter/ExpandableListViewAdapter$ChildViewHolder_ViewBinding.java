/*
 * Looks up the checkbox of an expandable-list child row in the given view and stores it on the
 * holder, failing if the row has none; unbind nulls both the field and the stored holder, so a
 * second unbind throws.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class ExpandableListViewAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ExpandableListViewAdapter.ChildViewHolder target;

  @UiThread
  public ExpandableListViewAdapter$ChildViewHolder_ViewBinding(ExpandableListViewAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.cb_name = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cb_name'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableListViewAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_name = null;
  }
}
