/*
 * Connects an ExamineOneAdapter.ViewHolder to one check-item row: a name label, a radio group and
 * its three radio buttons. The constructor looks each one up by id in source and casts it. unbind
 * nulls them and may run only once.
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

public class ExamineOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamineOneAdapter.ViewHolder target;

  @UiThread
  public ExamineOneAdapter$ViewHolder_ViewBinding(ExamineOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.tv_examine_name = Utils.findRequiredViewAsType(source, R.id.tv_examine_name, "field 'tv_examine_name'", TextView.class);
    target.rg_radiogroup = Utils.findRequiredViewAsType(source, R.id.rg_radiogroup, "field 'rg_radiogroup'", RadioGroup.class);
    target.rbt_not_examined = Utils.findRequiredViewAsType(source, R.id.rbt_not_examined, "field 'rbt_not_examined'", RadioButton.class);
    target.rbt_normal = Utils.findRequiredViewAsType(source, R.id.rbt_normal, "field 'rbt_normal'", RadioButton.class);
    target.rbt_abnormality = Utils.findRequiredViewAsType(source, R.id.rbt_abnormality, "field 'rbt_abnormality'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before nulling the fields makes a second unbind throw "Bindings
    // already cleared."
    ExamineOneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_examine_name = null;
    target.rg_radiogroup = null;
    target.rbt_not_examined = null;
    target.rbt_normal = null;
    target.rbt_abnormality = null;
  }
}
