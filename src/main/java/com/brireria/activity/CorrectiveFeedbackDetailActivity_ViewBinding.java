/*
 * Connects CorrectiveFeedbackDetailActivity's annotated fields and its onClick handler to views in
 * the inflated layout, and releases them again. The constructor looks each view up by id under a
 * root view, assigns it straight to the activity's fields, then wires fl_back to onClick; unbind
 * reverses that. It must be built on the UI thread after the layout is set, since the lookups
 * search the current view tree.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class CorrectiveFeedbackDetailActivity_ViewBinding implements Unbinder {
    private CorrectiveFeedbackDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener installed here.
     */
    private View flBackView;

    @UiThread
    public CorrectiveFeedbackDetailActivity_ViewBinding(CorrectiveFeedbackDetailActivity target) {
        // Uses the window's decor view as root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CorrectiveFeedbackDetailActivity_ViewBinding(final CorrectiveFeedbackDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is missing or of another
        // type, rather than leaving the field null.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
        target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
        target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
        target.rv_image2 = Utils.findRequiredViewAsType(source, R.id.rv_image2, "field 'rv_image2'", RecyclerView.class);
        target.ll_audit_logging = Utils.findRequiredViewAsType(source, R.id.ll_audit_logging, "field 'll_audit_logging'", LinearLayout.class);
        target.lv_audit_logging = Utils.findRequiredViewAsType(source, R.id.lv_audit_logging, "field 'lv_audit_logging'", ListView.class);
        target.ll_img2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'll_img2'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        flBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one double tap does not call
        // onClick, and with it onBackPressed, twice.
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
        CorrectiveFeedbackDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_community = null;
        target.tv_address = null;
        target.tv_street = null;
        target.iv_garbage_type = null;
        target.rv_image = null;
        target.rv_image2 = null;
        target.ll_audit_logging = null;
        target.lv_audit_logging = null;
        target.ll_img2 = null;

        // Removing the listener stops the back view from calling into the activity once the
        // bindings are gone.
        flBackView.setOnClickListener(null);
        flBackView = null;
    }
}
