/*
 * Binds RedYellowOrderDetailActivity's views for ButterKnife. The constructor looks up each
 * required view id under a root view, casts it and stores it in the matching activity field. It
 * also gives fl_back a debounced click listener that calls the activity's onClick. unbind nulls
 * every field and detaches that listener, and it works only once, because a second call throws.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class RedYellowOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the "already cleared" marker.
     */
    private RedYellowOrderDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back view.
     */
    private View flBackView;

    @UiThread
    public RedYellowOrderDetailActivity_ViewBinding(RedYellowOrderDetailActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedYellowOrderDetailActivity_ViewBinding(final RedYellowOrderDetailActivity target,
                                                    View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // string names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_collector_time = Utils.findRequiredViewAsType(source, R.id.tv_collector_time, "field 'tv_collector_time'", TextView.class);
        target.tv_collector_address = Utils.findRequiredViewAsType(source, R.id.tv_collector_address, "field 'tv_collector_address'", TextView.class);
        target.tv_collector_point = Utils.findRequiredViewAsType(source, R.id.tv_collector_point, "field 'tv_collector_point'", TextView.class);
        target.tv_license_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_number, "field 'tv_license_plate_number'", TextView.class);
        target.tv_collector_type = Utils.findRequiredViewAsType(source, R.id.tv_collector_type, "field 'tv_collector_type'", TextView.class);
        target.tv_collector_unit = Utils.findRequiredViewAsType(source, R.id.tv_collector_unit, "field 'tv_collector_unit'", TextView.class);
        target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
        target.tv_run_rider = Utils.findRequiredViewAsType(source, R.id.tv_run_rider, "field 'tv_run_rider'", TextView.class);
        target.tv_collector_barrelage = Utils.findRequiredViewAsType(source, R.id.tv_collector_barrelage, "field 'tv_collector_barrelage'", TextView.class);
        target.tv_collector_package = Utils.findRequiredViewAsType(source, R.id.tv_collector_package, "field 'tv_collector_package'", TextView.class);
        target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
        target.rv_image2 = Utils.findRequiredViewAsType(source, R.id.rv_image2, "field 'rv_image2'", RecyclerView.class);
        View view;
        // The "method 'onClick'" string is used in the error if fl_back is missing.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        flBackView = view;
        // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so one
        // burst of taps triggers a single onClick.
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
        RedYellowOrderDetailActivity target = this.target;
        // Guards against a second unbind after the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.tv_title = null;
        target.tv_collector_time = null;
        target.tv_collector_address = null;
        target.tv_collector_point = null;
        target.tv_license_plate_number = null;
        target.tv_collector_type = null;
        target.tv_collector_unit = null;
        target.tv_driver = null;
        target.tv_run_rider = null;
        target.tv_collector_barrelage = null;
        target.tv_collector_package = null;
        target.rv_image = null;
        target.rv_image2 = null;

        // Detaching the listener drops the anonymous class's reference to the target.
        flBackView.setOnClickListener(null);
        flBackView = null;
    }
}
