/*
 * Connects ClearDetailActivity's annotated fields to views found in a source view and routes taps
 * on two views to the activity's handlers. Each construction looks up every required view, casts
 * it to its field's type and stores it on the activity, keeping the two clickable views so their
 * listeners can be removed later. unbind reverses all of this and may be called only once per
 * binding.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.MyGridView;

public class ClearDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private ClearDetailActivity target;

    /**
     * Hold the fl_back and tv_reset_filtrate views only so unbind can detach their click
     * listeners.
     */
    private View view2131296424;
    private View view2131297108;

    @UiThread
    public ClearDetailActivity_ViewBinding(ClearDetailActivity target) {
        // Uses the activity window's decor view as the root, so any view in the content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClearDetailActivity_ViewBinding(final ClearDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description string names both the field and the method so a missing view fails with
        // a message naming what needed it.
        view = Utils.findRequiredView(source, R.id.tv_reset_filtrate, "field 'tv_reset_filtrate' and method 'onClick'");
        target.tv_reset_filtrate = Utils.castView(view, R.id.tv_reset_filtrate, "field 'tv_reset_filtrate'", TextView.class);
        view2131297108 = view;
        // Taps go through DebouncingOnClickListener, which drops a tap that arrives too soon after
        // the previous one, before reaching the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_clear_number = Utils.findRequiredViewAsType(source, R.id.tv_clear_number, "field 'tv_clear_number'", TextView.class);
        target.tv_bao_number = Utils.findRequiredViewAsType(source, R.id.tv_bao_number, "field 'tv_bao_number'", TextView.class);
        target.tv_bhg_number = Utils.findRequiredViewAsType(source, R.id.tv_bhg_number, "field 'tv_bhg_number'", TextView.class);
        target.tv_bhgbs_number = Utils.findRequiredViewAsType(source, R.id.tv_bhgbs_number, "field 'tv_bhgbs_number'", TextView.class);
        target.tv_clear_time = Utils.findRequiredViewAsType(source, R.id.tv_clear_time, "field 'tv_clear_time'", TextView.class);
        target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
        target.tv_clear_dianwei = Utils.findRequiredViewAsType(source, R.id.tv_clear_dianwei, "field 'tv_clear_dianwei'", TextView.class);
        target.tv_license_number = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tv_license_number'", TextView.class);
        target.tv_zuoye_company = Utils.findRequiredViewAsType(source, R.id.tv_zuoye_company, "field 'tv_zuoye_company'", TextView.class);
        target.tv_navigating_mate = Utils.findRequiredViewAsType(source, R.id.tv_navigating_mate, "field 'tv_navigating_mate'", TextView.class);
        target.tv_genche_mate = Utils.findRequiredViewAsType(source, R.id.tv_genche_mate, "field 'tv_genche_mate'", TextView.class);
        target.iv_garbage_type = Utils.findRequiredViewAsType(source, R.id.iv_garbage_type, "field 'iv_garbage_type'", ImageView.class);
        target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
        // fl_back has no field on the activity; the view is looked up only to attach its listener
        // and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'back' and method 'onClick'");
        view2131296424 = view;
        // back() runs first and onClick() second; only back() acts on fl_back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClearDetailActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tv_reset_filtrate = null;
        target.tv_clear_number = null;
        target.tv_bao_number = null;
        target.tv_bhg_number = null;
        target.tv_bhgbs_number = null;
        target.tv_clear_time = null;
        target.tv_street = null;
        target.tv_clear_dianwei = null;
        target.tv_license_number = null;
        target.tv_zuoye_company = null;
        target.tv_navigating_mate = null;
        target.tv_genche_mate = null;
        target.iv_garbage_type = null;
        target.gvPicture = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        view2131297108.setOnClickListener(null);
        view2131297108 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
    }
}
