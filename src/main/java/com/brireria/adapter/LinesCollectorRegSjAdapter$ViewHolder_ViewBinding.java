/*
 * Looks up the three row views of a LinesCollectorRegSjAdapter holder by id in the inflated row
 * and stores them in the holder's fields, and unbind clears them later. Each lookup is required,
 * so a layout without one of these ids fails when the binding is built. unbind may run only once:
 * it nulls target first, so a second call finds null and throws IllegalStateException.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class LinesCollectorRegSjAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LinesCollectorRegSjAdapter.ViewHolder target;

    @UiThread
    public LinesCollectorRegSjAdapter$ViewHolder_ViewBinding(LinesCollectorRegSjAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.fl_delete = Utils.findRequiredViewAsType(source, R.id.fl_delete, "field 'fl_delete'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinesCollectorRegSjAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_number = null;
        target.fl_delete = null;
    }
}
