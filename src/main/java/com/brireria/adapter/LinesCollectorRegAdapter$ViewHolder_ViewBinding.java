/*
 * Wires the three views of a LinesCollectorRegAdapter row holder by id when constructed, and
 * clears them again in unbind. The constructor runs when ButterKnife.bind is called on the holder.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * its message.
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

public class LinesCollectorRegAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LinesCollectorRegAdapter.ViewHolder target;

    @UiThread
    public LinesCollectorRegAdapter$ViewHolder_ViewBinding(LinesCollectorRegAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.fl_delete = Utils.findRequiredViewAsType(source, R.id.fl_delete, "field 'fl_delete'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinesCollectorRegAdapter.ViewHolder target = this.target;
        // A second unbind is rejected with an exception, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_number = null;
        target.fl_delete = null;
    }
}
