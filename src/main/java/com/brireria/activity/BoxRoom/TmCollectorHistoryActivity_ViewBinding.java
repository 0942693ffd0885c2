/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view from the given root and assigns it to the activity. It
 * also gives four views a debouncing listener that forwards to the activity's onClick, and keeps
 * those views in fields here. unbind reverses this: it nulls the activity's view fields, detaches
 * the listeners and drops the stored views, and it may run only once per binding.
 */
package com.brireria.activity.BoxRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TmCollectorHistoryActivity_ViewBinding implements Unbinder {
    private TmCollectorHistoryActivity target;

    /**
     * Held only so unbind can remove the click listeners set on them.
     */
    private View view2131296987;
    private View view2131296424;
    private View view2131296769;
    private View view2131296798;

    @UiThread
    public TmCollectorHistoryActivity_ViewBinding(TmCollectorHistoryActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TmCollectorHistoryActivity_ViewBinding(final TmCollectorHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_collector_date is both a field and a click source, so it is found once, cast for the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_collector_date, "field 'tv_collector_date' and method 'onClick'");
        target.tv_collector_date = Utils.castView(view, R.id.tv_collector_date, "field 'tv_collector_date'", TextView.class);
        view2131296987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_clear_number = Utils.findRequiredViewAsType(source, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);
        target.tv_unqualification_number = Utils.findRequiredViewAsType(source, R.id.tv_unqualification_number, "field 'tv_unqualification_number'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
        target.tv_qingyun = Utils.findRequiredViewAsType(source, R.id.tv_qingyun, "field 'tv_qingyun'", TextView.class);
        // fl_back and the two filter rows have no field; they are looked up only to attach
        // listeners.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_all_point, "method 'onClick'");
        view2131296769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_unqualification_point, "method 'onClick'");
        view2131296798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TmCollectorHistoryActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_collector_date = null;
        target.tv_clear_number = null;
        target.tv_unqualification_number = null;
        target.refreshLayout = null;
        target.rv_history = null;
        target.tv_qingyun = null;

        // Removing the listeners drops the references from the views to the activity.
        view2131296987.setOnClickListener(null);
        view2131296987 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296769.setOnClickListener(null);
        view2131296769 = null;
        view2131296798.setOnClickListener(null);
        view2131296798 = null;
    }
}
