/*
 * Binds the time and count text views of a NumberListAdapter holder to the row views with those
 * ids, and unbinds them. The lookups are required, so a layout without either id fails at
 * construction. A second unbind throws IllegalStateException because target is already null.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class NumberListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NumberListAdapter.ViewHolder target;

    @UiThread
    public NumberListAdapter$ViewHolder_ViewBinding(NumberListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_tongbao_number = Utils.findRequiredViewAsType(source, R.id.tv_tongbao_number, "field 'tv_tongbao_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_tongbao_number = null;
    }
}
