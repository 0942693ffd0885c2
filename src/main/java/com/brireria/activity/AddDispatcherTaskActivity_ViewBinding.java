/*
 * Binds the views of the dispatcher-task form to the fields of an AddDispatcherTaskActivity, using
 * Butter Knife's lookup helpers, and routes taps on nine views to that activity's handlers. The
 * constructor looks up each view by id and assigns it to the activity. It also keeps its own
 * reference to each clickable view and attaches a debouncing listener. unbind() reverses this: it
 * nulls the activity's fields, detaches every listener and drops the held references, so it may
 * run only once per binding.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

/**
 * 新增调度员任务
 */

public class AddDispatcherTaskActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is cleared at the start of unbind(), and that is how a second
     * unbind() call is detected.
     */
    private AddDispatcherTaskActivity target;

    /**
     * References to each view that got a click listener, kept only so unbind() can detach those
     * listeners later. Views that are bound as fields but not clicked are not kept here.
     */
    private View view2131296485;
    private View view2131296486;
    private View view2131297139;
    private View view2131296424;
    private View view2131296776;
    private View view2131297206;
    private View view2131297202;
    private View view2131297198;
    private View view2131297194;

    @UiThread
    public AddDispatcherTaskActivity_ViewBinding(AddDispatcherTaskActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDispatcherTaskActivity_ViewBinding(final AddDispatcherTaskActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with Butter Knife's error, which includes the quoted
        // description, if the id is missing from the layout or the view has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
        target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", GridView.class);
        // Views that are both a field and a click target are found once as plain Views and then
        // cast. This lets one lookup serve both the field assignment and the listener.
        view = Utils.findRequiredView(source, R.id.iv_add_imamge, "field 'iv_add_imamge' and method 'onClick'");
        target.iv_add_imamge = Utils.castView(view, R.id.iv_add_imamge, "field 'iv_add_imamge'", ImageView.class);
        view2131296485 = view;
        // The debouncing listener drops taps that follow another debounced tap too quickly. A
        // double tap on the add-image button therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gv_picture2 = Utils.findRequiredViewAsType(source, R.id.gv_picture2, "field 'gv_picture2'", GridView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_imamge2, "field 'iv_add_imamge2' and method 'onClick'");
        target.iv_add_imamge2 = Utils.castView(view, R.id.iv_add_imamge2, "field 'iv_add_imamge2'", ImageView.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_zljts = Utils.findRequiredViewAsType(source, R.id.et_zljts, "field 'et_zljts'", EditText.class);
        target.et_zljbs = Utils.findRequiredViewAsType(source, R.id.et_zljbs, "field 'et_zljbs'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view2131297139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back area is not a field and calls back() instead of the shared onClick(View)
        // dispatcher.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
        // This row and the four minus/plus views below are click-only: they have no activity
        // field, and all of them go through onClick(View), which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.rl_collector_time, "method 'onClick'");
        view2131296776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zljts_jian, "method 'onClick'");
        view2131297206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zljts_jia, "method 'onClick'");
        view2131297202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zljbs_jian, "method 'onClick'");
        view2131297198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zljbs_jia, "method 'onClick'");
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddDispatcherTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the clean-up means a repeated unbind() throws
        // IllegalStateException and does not run the clean-up a second time.
        this.target = null;

        ((AddDispatcherTaskActivity)target).tv_title = null;
        ((AddDispatcherTaskActivity)target).et_address = null;
        ((AddDispatcherTaskActivity)target).tv_collect_time = null;
        ((AddDispatcherTaskActivity)target).gv_picture = null;
        ((AddDispatcherTaskActivity)target).iv_add_imamge = null;
        ((AddDispatcherTaskActivity)target).gv_picture2 = null;
        ((AddDispatcherTaskActivity)target).iv_add_imamge2 = null;
        ((AddDispatcherTaskActivity)target).et_zljts = null;
        ((AddDispatcherTaskActivity)target).et_zljbs = null;
        ((AddDispatcherTaskActivity)target).tv_submit = null;

        // Removing each listener drops the anonymous classes that capture the activity, so the
        // views no longer hold the activity through them. Nulling the fields then releases the
        // views themselves.
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131297139.setOnClickListener(null);
        view2131297139 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296776.setOnClickListener(null);
        view2131296776 = null;
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
        view2131297202.setOnClickListener(null);
        view2131297202 = null;
        view2131297198.setOnClickListener(null);
        view2131297198 = null;
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
    }
}
