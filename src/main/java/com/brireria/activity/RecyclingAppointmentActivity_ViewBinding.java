/*
 * Binds RecyclingAppointmentActivity's title, tab group, four indicator views and list by id from
 * a root view into its fields. Back-button clicks go to the activity's onClick through a
 * debouncing listener. unbind nulls those fields, detaches the listener and throws if called
 * again.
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

public class RecyclingAppointmentActivity_ViewBinding implements Unbinder {
  private RecyclingAppointmentActivity target;

  /**
   * Held so unbind can remove the back button's listener.
   */
  private View flBackView;

  @UiThread
  public RecyclingAppointmentActivity_ViewBinding(RecyclingAppointmentActivity target) {
    // Using the decor view as root means the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclingAppointmentActivity_ViewBinding(final RecyclingAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the required lookup throw, so the layout must hold all
    // these views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_recycling_appointment = Utils.findRequiredViewAsType(source, R.id.rg_recycling_appointment, "field 'rg_recycling_appointment'", RadioGroup.class);
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_four = Utils.findRequiredView(source, R.id.view_four, "field 'view_four'");
    target.lv_appointment = Utils.findRequiredViewAsType(source, R.id.lv_appointment, "field 'lv_appointment'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // The debouncing wrapper filters rapid repeat taps before calling onClick.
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
    RecyclingAppointmentActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rg_recycling_appointment = null;
    target.view_one = null;
    target.view_two = null;
    target.view_three = null;
    target.view_four = null;
    target.lv_appointment = null;

    // Removing the listener drops its reference to the activity along with the field.
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
