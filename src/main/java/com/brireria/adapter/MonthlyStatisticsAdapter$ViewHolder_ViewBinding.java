/*
 * Connects the four text views of a MonthlyStatisticsAdapter holder to the views with the matching
 * ids in a row, and releases them again. The constructor finds each view in source and casts it to
 * TextView, and a missing id makes it fail. unbind clears target before the fields, so calling it
 * a second time throws IllegalStateException.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class MonthlyStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MonthlyStatisticsAdapter.ViewHolder target;

    @UiThread
    public MonthlyStatisticsAdapter$ViewHolder_ViewBinding(MonthlyStatisticsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_bucket_number = Utils.findRequiredViewAsType(source, R.id.tv_bucket_number, "field 'tv_bucket_number'", TextView.class);
        target.tv_unqualified = Utils.findRequiredViewAsType(source, R.id.tv_unqualified, "field 'tv_unqualified'", TextView.class);
        target.tv_percent_of_pass = Utils.findRequiredViewAsType(source, R.id.tv_percent_of_pass, "field 'tv_percent_of_pass'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthlyStatisticsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_bucket_number = null;
        target.tv_unqualified = null;
        target.tv_percent_of_pass = null;
    }
}
