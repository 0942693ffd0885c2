/*
 * Binds the on-site recycling form's title, address, customer and contact fields and its type list
 * to an AddInSituRecoveryActivity, and sends taps on back, visit address, add type and submit to
 * the activity's onClick(View). The constructor finds each view by id and keeps the four tapped
 * views so unbind() can detach their debouncing listeners. unbind() then nulls the six activity
 * fields; it may be called only once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

/**
 * 新增现场回收
 */

public class AddInSituRecoveryActivity_ViewBinding implements Unbinder {
    private AddInSituRecoveryActivity target;

    /**
     * Held only so unbind() can remove the click listeners; none of these four views is also a
     * field of the activity.
     */
    private View view2131296424;
    private View view2131296800;
    private View view2131296570;
    private View view2131297139;

    @UiThread
    public AddInSituRecoveryActivity_ViewBinding(AddInSituRecoveryActivity target) {
        // Searches from the window's decor view, so the content view must be set before binding,
        // as the activity does before it calls ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddInSituRecoveryActivity_ViewBinding(final AddInSituRecoveryActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_visit_address = Utils.findRequiredViewAsType(source, R.id.tv_visit_address, "field 'tv_visit_address'", TextView.class);
        target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
        target.et_customer_name = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'et_customer_name'", EditText.class);
        target.et_contact_number = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'et_contact_number'", EditText.class);
        target.lv_recovery_type = Utils.findRequiredViewAsType(source, R.id.lv_recovery_type, "field 'lv_recovery_type'", ListView.class);
        // All four tap targets call the same onClick(View), which chooses its action by view id.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_visit_address, "method 'onClick'");
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_recycling_type, "method 'onClick'");
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131297139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because the target is nulled first; subclasses
     * must call super.
     */
    @CallSuper
    @Override
    public void unbind() {
        AddInSituRecoveryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        ((AddInSituRecoveryActivity)target).tv_title = null;
        ((AddInSituRecoveryActivity)target).tv_visit_address = null;
        ((AddInSituRecoveryActivity)target).et_detail_address = null;
        ((AddInSituRecoveryActivity)target).et_customer_name = null;
        ((AddInSituRecoveryActivity)target).et_contact_number = null;
        ((AddInSituRecoveryActivity)target).lv_recovery_type = null;

        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131297139.setOnClickListener(null);
        view2131297139 = null;
    }
}
