/*
 * Wires the views of one supervision list row into the holder's fields and clears them again. The
 * constructor looks up each view id inside the inflated row and assigns it to the matching holder
 * field. unbind sets every one of those fields back to null. Each instance can be unbound only
 * once, after construction.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class SupervisionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupervisionAdapter.ViewHolder target;

  @UiThread
  public SupervisionAdapter$ViewHolder_ViewBinding(SupervisionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the row or the view has
    // another type, and the quoted field name goes into that error message.
    target.tv_inspection_name = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tv_inspection_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_kaidan = Utils.findRequiredViewAsType(source, R.id.tv_kaidan, "field 'tv_kaidan'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_yellow_dan = Utils.findRequiredViewAsType(source, R.id.ll_yellow_dan, "field 'll_yellow_dan'", LinearLayout.class);
    target.ll_red_dan = Utils.findRequiredViewAsType(source, R.id.ll_red_dan, "field 'll_red_dan'", LinearLayout.class);
    // view1 and view2 only need to exist, so they are bound as plain View with no type check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisionAdapter.ViewHolder target = this.target;
    // The target field doubles as the bound flag, so a second unbind finds it null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_inspection_name = null;
    target.tv_address = null;
    target.tv_company_name = null;
    target.tv_distance = null;
    target.tv_kaidan = null;
    target.ll_layout = null;
    target.ll_yellow_dan = null;
    target.ll_red_dan = null;
    target.view1 = null;
    target.view2 = null;
  }
}
