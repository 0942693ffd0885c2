/*
 * Connects the annotated fields and click handler of GarbageRoomCodeDetailActivity to the views of
 * its window. The constructor finds each required view by id, casts it into the matching field,
 * and attaches debouncing click listeners that call target.onClick. unbind reverses this by
 * nulling the fields and detaching the listeners. It may run once; a second call throws.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class GarbageRoomCodeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, which is how a repeated unbind is detected.
   */
  private GarbageRoomCodeDetailActivity target;

  /**
   * Views that carry click listeners are kept so unbind can detach them later.
   */
  private View view2131296315;

  private View view2131296424;

  @UiThread
  public GarbageRoomCodeDetailActivity_ViewBinding(GarbageRoomCodeDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageRoomCodeDetailActivity_ViewBinding(final GarbageRoomCodeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_juwei = Utils.findRequiredViewAsType(source, R.id.tv_juwei, "field 'tv_juwei'", TextView.class);
    target.tv_dry_number = Utils.findRequiredViewAsType(source, R.id.tv_dry_number, "field 'tv_dry_number'", TextView.class);
    target.tv_wet_number = Utils.findRequiredViewAsType(source, R.id.tv_wet_number, "field 'tv_wet_number'", TextView.class);
    target.tv_recoverable_number = Utils.findRequiredViewAsType(source, R.id.tv_recoverable_number, "field 'tv_recoverable_number'", TextView.class);
    target.tv_poisonous_number = Utils.findRequiredViewAsType(source, R.id.tv_poisonous_number, "field 'tv_poisonous_number'", TextView.class);
    // bt_unbind is both a field and a click source, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.bt_unbind, "field 'bt_unbind' and method 'onClick'");
    target.bt_unbind = Utils.castView(view, R.id.bt_unbind, "field 'bt_unbind'", Button.class);
    view2131296315 = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick, so the confirm
    // dialog is not stacked by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_back has only a method binding, so no field is assigned for it.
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
    GarbageRoomCodeDetailActivity target = this.target;
    // target is nulled on the first unbind, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_code = null;
    target.tv_type = null;
    target.tv_location = null;
    target.tv_area = null;
    target.tv_street = null;
    target.tv_juwei = null;
    target.tv_dry_number = null;
    target.tv_wet_number = null;
    target.tv_recoverable_number = null;
    target.tv_poisonous_number = null;
    target.bt_unbind = null;

    // Removing the listeners drops the references from the views back to the activity.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
