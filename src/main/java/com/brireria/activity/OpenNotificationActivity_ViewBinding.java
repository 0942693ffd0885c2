/*
 * Connects OpenNotificationActivity's fields to views found under a root view and routes clicks to
 * its onClick. The single-argument constructor uses the activity window's decor view as that root.
 * Each field is filled by looking up its id and casting it to the field's type. The date label and
 * back button get click listeners that call target.onClick. unbind clears all fields and both
 * listeners, and a second call throws.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class OpenNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private OpenNotificationActivity target;

  /**
   * Keeps the date label so unbind can remove its listener.
   */
  private View view2131297108;

  /**
   * Keeps the back button so unbind can remove its listener; the activity has no field for it.
   */
  private View view2131296424;

  @UiThread
  public OpenNotificationActivity_ViewBinding(OpenNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenNotificationActivity_ViewBinding(final OpenNotificationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing under source, instead of leaving a null
    // field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_filtrate, "field 'tv_reset_filtrate' and method 'onClick'");
    target.tv_reset_filtrate = Utils.castView(view, R.id.tv_reset_filtrate, "field 'tv_reset_filtrate'", TextView.class);
    view2131297108 = view;
    // The debouncing listener ignores clicks that come too soon after one another, and forwards
    // the rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg_supervision = Utils.findRequiredViewAsType(source, R.id.rg_supervision, "field 'rg_supervision'", RadioGroup.class);
    target.rb_qualified = Utils.findRequiredViewAsType(source, R.id.rb_qualified, "field 'rb_qualified'", RadioButton.class);
    target.rb_red_notify = Utils.findRequiredViewAsType(source, R.id.rb_red_notify, "field 'rb_red_notify'", RadioButton.class);
    target.rb_to_restore = Utils.findRequiredViewAsType(source, R.id.rb_to_restore, "field 'rb_to_restore'", RadioButton.class);
    target.view_green = Utils.findRequiredView(source, R.id.view_green, "field 'view_green'");
    target.view_yellow = Utils.findRequiredView(source, R.id.view_yellow, "field 'view_yellow'");
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    target.lv_yellow_dan = Utils.findRequiredViewAsType(source, R.id.lv_yellow_dan, "field 'lv_yellow_dan'", ListView.class);
    target.lv_red_dan = Utils.findRequiredViewAsType(source, R.id.lv_red_dan, "field 'lv_red_dan'", ListView.class);
    target.lv_recovery_dan = Utils.findRequiredViewAsType(source, R.id.lv_recovery_dan, "field 'lv_recovery_dan'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131296424 = view;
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
    OpenNotificationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_reset_filtrate = null;
    target.rg_supervision = null;
    target.rb_qualified = null;
    target.rb_red_notify = null;
    target.rb_to_restore = null;
    target.view_green = null;
    target.view_yellow = null;
    target.view_red = null;
    target.lv_yellow_dan = null;
    target.lv_red_dan = null;
    target.lv_recovery_dan = null;
    target.iv_empty = null;

    // The listeners are removed so the views no longer call into the released activity.
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
