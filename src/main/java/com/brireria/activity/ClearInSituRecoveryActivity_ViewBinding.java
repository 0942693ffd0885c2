/*
 * Connects a ClearInSituRecoveryActivity to its layout. The constructor looks up three views by id
 * and stores them in the activity's fields. It also attaches debounced click listeners to the back
 * and new-add views, and both pass the clicked view to the activity's onClick(View). unbind
 * reverses this and may run only once; after it the activity's view fields are null.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class ClearInSituRecoveryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private ClearInSituRecoveryActivity target;

    /**
     * Kept only so unbind can detach the listener from this view.
     */
    private View viewFlBack;

    private View viewTvNewAdd;

    @UiThread
    public ClearInSituRecoveryActivity_ViewBinding(ClearInSituRecoveryActivity target) {
        // With no explicit root, the lookup searches the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClearInSituRecoveryActivity_ViewBinding(final ClearInSituRecoveryActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        target.lv_recovery = Utils.findRequiredViewAsType(source, R.id.lv_recovery, "field 'lv_recovery'", ListView.class);
        // findRequiredView throws if the layout has no view with this id, and the description text
        // names the binding in that error.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        viewFlBack = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has
        // finished dispatching, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_add, "method 'onClick'");
        viewTvNewAdd = view;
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
        ClearInSituRecoveryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_empty = null;
        target.lv_recovery = null;

        viewFlBack.setOnClickListener(null);
        viewFlBack = null;
        viewTvNewAdd.setOnClickListener(null);
        viewTvNewAdd = null;
    }
}
