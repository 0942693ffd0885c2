/*
 * Binds the title, the right-hand header text and the address list view to an
 * AddressManageActivity, searching from the window's decor view, and unbind() nulls those three
 * fields again. No click listeners are set, so no view references are kept beyond the activity's
 * own fields.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brireria.R;

/**
 * 地址管理
 */

public class AddressManageActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; nulling it in unbind() makes a second call throw IllegalStateException.
     */
    private AddressManageActivity target;


    @UiThread
    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManageActivity_ViewBinding(AddressManageActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails with Butter Knife's error, which names the
        // quoted field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_reset_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_reset_filtrate, "field 'tv_reset_filtrate'", TextView.class);
        target.lv_address_manage = Utils.findRequiredViewAsType(source, R.id.lv_address_manage, "field 'lv_address_manage'", ListView.class);
    }

    /**
     * With no listeners attached, unbind only needs to clear the three fields.
     */
    @CallSuper
    @Override
    public void unbind() {
        AddressManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        ((AddressManageActivity)target).tv_title = null;
        ((AddressManageActivity)target).tv_reset_filtrate = null;
        ((AddressManageActivity)target).lv_address_manage = null;
    }
}
