/*
 * Fills the group-row holder of the expandable list with its name text, radio group and three
 * radio buttons, looked up by id in the row view, and releases them on unbind. The constructor
 * sets every field at once, so any missing id fails the whole binding; unbind may run only once,
 * since it nulls the stored holder first.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class ExpandableListViewAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ExpandableListViewAdapter.GroupViewHolder target;

  @UiThread
  public ExpandableListViewAdapter$GroupViewHolder_ViewBinding(ExpandableListViewAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the view is absent or of another type.
    target.tv_examine_name = Utils.findRequiredViewAsType(source, R.id.tv_examine_name, "field 'tv_examine_name'", TextView.class);
    target.rg_radiogroup = Utils.findRequiredViewAsType(source, R.id.rg_radiogroup, "field 'rg_radiogroup'", RadioGroup.class);
    target.rbt_not_examined = Utils.findRequiredViewAsType(source, R.id.rbt_not_examined, "field 'rbt_not_examined'", RadioButton.class);
    target.rbt_normal = Utils.findRequiredViewAsType(source, R.id.rbt_normal, "field 'rbt_normal'", RadioButton.class);
    target.rbt_abnormality = Utils.findRequiredViewAsType(source, R.id.rbt_abnormality, "field 'rbt_abnormality'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableListViewAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_examine_name = null;
    target.rg_radiogroup = null;
    target.rbt_not_examined = null;
    target.rbt_normal = null;
    target.rbt_abnormality = null;
  }
}
