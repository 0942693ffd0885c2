/*
 * Fills the six view fields of a NotificationListAdapter holder, five text views and the garbage
 * type image, from the row view by id, and empties them again in unbind. Each field is looked up
 * as required and cast to its declared type, so a layout missing one of these ids fails when the
 * binding is built. unbind sets target to null before clearing the fields, which makes a repeated
 * call throw IllegalStateException.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotificationListAdapter.ViewHolder target;

    @UiThread
    public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_history_name = Utils.findRequiredViewAsType(source, R.id.tv_history_name, "field 'tv_history_name'", TextView.class);
        target.tv_paizhao = Utils.findRequiredViewAsType(source, R.id.tv_paizhao, "field 'tv_paizhao'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_tong_number = Utils.findRequiredViewAsType(source, R.id.tv_tong_number, "field 'tv_tong_number'", TextView.class);
        target.tv_buhege_number = Utils.findRequiredViewAsType(source, R.id.tv_buhege_number, "field 'tv_buhege_number'", TextView.class);
        target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_history_name = null;
        target.tv_paizhao = null;
        target.tv_time = null;
        target.tv_tong_number = null;
        target.tv_buhege_number = null;
        target.iv_garbage_type = null;
    }
}
