/*
 * Binds the title, radio group, three status buttons and nested list of one
 * RoutineCheckRecyclerAdapter row to its ViewHolder. The constructor looks up each view by id, and
 * unbind nulls them all. unbind can succeed only once.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class RoutineCheckRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run.
   */
  private RoutineCheckRecyclerAdapter.ViewHolder target;

  @UiThread
  public RoutineCheckRecyclerAdapter$ViewHolder_ViewBinding(RoutineCheckRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field description when item_examine_one lacks the id or the view has
    // the wrong type.
    target.tv_examine_name = Utils.findRequiredViewAsType(source, R.id.tv_examine_name, "field 'tv_examine_name'", TextView.class);
    target.rg_radiogroup = Utils.findRequiredViewAsType(source, R.id.rg_radiogroup, "field 'rg_radiogroup'", RadioGroup.class);
    target.rbt_not_examined = Utils.findRequiredViewAsType(source, R.id.rbt_not_examined, "field 'rbt_not_examined'", RadioButton.class);
    target.rbt_normal = Utils.findRequiredViewAsType(source, R.id.rbt_normal, "field 'rbt_normal'", RadioButton.class);
    target.rbt_abnormality = Utils.findRequiredViewAsType(source, R.id.rbt_abnormality, "field 'rbt_abnormality'", RadioButton.class);
    target.rc_examine_child = Utils.findRequiredViewAsType(source, R.id.rc_examine_child, "field 'rc_examine_child'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutineCheckRecyclerAdapter.ViewHolder target = this.target;
    // Rejects a second unbind rather than silently repeating it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard fails on any later call.
    this.target = null;

    target.tv_examine_name = null;
    target.rg_radiogroup = null;
    target.rbt_not_examined = null;
    target.rbt_normal = null;
    target.rbt_abnormality = null;
    target.rc_examine_child = null;
  }
}
