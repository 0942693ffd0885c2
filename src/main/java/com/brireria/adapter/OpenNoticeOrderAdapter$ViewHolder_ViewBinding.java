/*
 * Wires the three text views, the garbage type image and the clickable item layout of an
 * OpenNoticeOrderAdapter holder to the row views with the matching ids, and releases them. The
 * constructor looks up each view as required and casts it, so a layout missing any of these ids
 * fails at once. unbind nulls target before the fields, so calling it again finds target null and
 * throws IllegalStateException.
 */
package com.brireria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

public class OpenNoticeOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OpenNoticeOrderAdapter.ViewHolder target;

    @UiThread
    public OpenNoticeOrderAdapter$ViewHolder_ViewBinding(OpenNoticeOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
        target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenNoticeOrderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_community = null;
        target.tv_address = null;
        target.tv_street = null;
        target.iv_garbage_type = null;
        target.ll_item = null;
    }
}
