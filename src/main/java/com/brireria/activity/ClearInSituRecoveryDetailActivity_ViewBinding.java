/*
 * Connects a ClearInSituRecoveryDetailActivity to its layout. The constructor finds nine views by
 * id and assigns them to the activity's fields, then sends debounced clicks on the back view to
 * the activity's no-argument onClick(). unbind may run once; it nulls those fields and removes the
 * click listener.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class ClearInSituRecoveryDetailActivity_ViewBinding implements Unbinder {
    private ClearInSituRecoveryDetailActivity target;

    /**
     * Held only so unbind can remove the listener from this view.
     */
    private View viewFlBack;

    @UiThread
    public ClearInSituRecoveryDetailActivity_ViewBinding(ClearInSituRecoveryDetailActivity target) {
        // The search starts from the window's decor view, so setContentView must have run first,
        // as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClearInSituRecoveryDetailActivity_ViewBinding(final ClearInSituRecoveryDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // message names the field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_client_name = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tv_client_name'", TextView.class);
        target.tv_client_phone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tv_client_phone'", TextView.class);
        target.tv_smaddress = Utils.findRequiredViewAsType(source, R.id.tv_smaddress, "field 'tv_smaddress'", TextView.class);
        target.tv_recycling_company = Utils.findRequiredViewAsType(source, R.id.tv_recycling_company, "field 'tv_recycling_company'", TextView.class);
        target.tv_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tv_contact_number'", TextView.class);
        target.tv_affirm_time = Utils.findRequiredViewAsType(source, R.id.tv_affirm_time, "field 'tv_affirm_time'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        viewFlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is discarded because the target's onClick takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClearInSituRecoveryDetailActivity target = this.target;
        // A second call throws here, before it can reach the already-nulled viewFlBack.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_client_name = null;
        target.tv_client_phone = null;
        target.tv_smaddress = null;
        target.tv_recycling_company = null;
        target.tv_contact_number = null;
        target.tv_affirm_time = null;
        target.tv_order_number = null;
        target.lv_detail = null;

        // Removing the listener drops the view's reference to the activity, which each listener
        // captured as target.
        viewFlBack.setOnClickListener(null);
        viewFlBack = null;
    }
}
