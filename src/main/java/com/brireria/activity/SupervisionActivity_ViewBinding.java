/*
 * Binds each annotated field of SupervisionActivity to its view by id and routes clicks on fl_back
 * to onClick; unbind undoes both.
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

public class SupervisionActivity_ViewBinding implements Unbinder {
  private SupervisionActivity target;

  private View flBackView;

  @UiThread
  public SupervisionActivity_ViewBinding(SupervisionActivity target) {
    // The decor view is the lookup root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisionActivity_ViewBinding(final SupervisionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so an id missing from the layout or a view of the wrong type fails
    // at bind time, naming the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_supervision = Utils.findRequiredViewAsType(source, R.id.rg_supervision, "field 'rg_supervision'", RadioGroup.class);
    target.rb_qualified = Utils.findRequiredViewAsType(source, R.id.rb_qualified, "field 'rb_qualified'", RadioButton.class);
    target.rb_red_notify = Utils.findRequiredViewAsType(source, R.id.rb_red_notify, "field 'rb_red_notify'", RadioButton.class);
    target.rb_to_restore = Utils.findRequiredViewAsType(source, R.id.rb_to_restore, "field 'rb_to_restore'", RadioButton.class);
    target.view_green = Utils.findRequiredView(source, R.id.view_green, "field 'view_green'");
    target.view_yellow = Utils.findRequiredView(source, R.id.view_yellow, "field 'view_yellow'");
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.lv_supervision = Utils.findRequiredViewAsType(source, R.id.lv_supervision, "field 'lv_supervision'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rg_supervision = null;
    target.rb_qualified = null;
    target.rb_red_notify = null;
    target.rb_to_restore = null;
    target.view_green = null;
    target.view_yellow = null;
    target.view_red = null;
    target.iv_image = null;
    target.tv_text = null;
    target.tv_number = null;
    target.lv_supervision = null;
    target.iv_empty = null;

    // The listener is removed so the back view no longer refers to the activity after unbinding.
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
