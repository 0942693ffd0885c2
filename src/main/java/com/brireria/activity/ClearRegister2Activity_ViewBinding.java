/*
 * Connects a ClearRegister2Activity to its layout. The constructor assigns fifteen views to the
 * activity's fields and attaches debounced click listeners to eleven views. All eleven pass the
 * clicked view to the single onClick(View), so that method has to tell them apart by view. The two
 * add-image views are both fields and click targets, while the other click targets are held only
 * in this object's private fields. unbind may run once; it nulls the activity's fields and then
 * detaches every listener.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class ClearRegister2Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ClearRegister2Activity target;

    /**
     * This and the private view fields below exist only so unbind can remove each listener; the
     * activity never sees them.
     */
    private View viewIvAddImamge;

    private View viewIvAddImamge2;

    private View viewFlBack;

    private View viewRlClearTime;

    private View viewRlOperatingLines;

    private View viewRlClearDianwei;

    private View viewRlPlateNumber;

    private View viewRlGarbageType;

    private View viewRlNavigatingMate;

    private View viewRlFollowingPersonnel;

    private View viewTvSave;

    @UiThread
    public ClearRegister2Activity_ViewBinding(ClearRegister2Activity target) {
        // Views are looked up from the decor view, so the activity's content must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClearRegister2Activity_ViewBinding(final ClearRegister2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException when the id is absent, so every
        // one of these views must exist in the layout.
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        // The field name differs from the id here: tvTitle is bound to R.id.tv_title.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_clear_time = Utils.findRequiredViewAsType(source, R.id.tv_clear_time, "field 'tv_clear_time'", TextView.class);
        target.tv_operating_lines = Utils.findRequiredViewAsType(source, R.id.tv_operating_lines, "field 'tv_operating_lines'", TextView.class);
        target.tv_clear_dianwei = Utils.findRequiredViewAsType(source, R.id.tv_clear_dianwei, "field 'tv_clear_dianwei'", TextView.class);
        target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
        target.tv_navigating_mate = Utils.findRequiredViewAsType(source, R.id.tv_navigating_mate, "field 'tv_navigating_mate'", TextView.class);
        target.tv_following_personnel = Utils.findRequiredViewAsType(source, R.id.tv_following_personnel, "field 'tv_following_personnel'", TextView.class);
        target.tv_garbage_type = Utils.findRequiredViewAsType(source, R.id.tv_garbage_type, "field 'tv_garbage_type'", TextView.class);
        // The two count fields are EditTexts, unlike the TextViews above; a view of another class
        // under these ids makes the lookup throw.
        target.et_zlj_tongshu = Utils.findRequiredViewAsType(source, R.id.et_zlj_tongshu, "field 'et_zlj_tongshu'", EditText.class);
        target.et_zlj_baoshu = Utils.findRequiredViewAsType(source, R.id.et_zlj_baoshu, "field 'et_zlj_baoshu'", EditText.class);
        target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", GridView.class);
        target.gv_picture2 = Utils.findRequiredViewAsType(source, R.id.gv_picture2, "field 'gv_picture2'", GridView.class);
        // Found once as a plain View so the same instance can be cast into the field and also
        // given a listener.
        view = Utils.findRequiredView(source, R.id.iv_add_imamge, "field 'iv_add_imamge' and method 'onClick'");
        // castView throws if the view is not an ImageView, and the error names the field.
        target.iv_add_imamge = Utils.castView(view, R.id.iv_add_imamge, "field 'iv_add_imamge'", ImageView.class);
        viewIvAddImamge = view;
        // Because of the debouncing, a fast double tap on the add button reaches onClick once
        // rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_imamge2, "field 'iv_add_imamge2' and method 'onClick'");
        target.iv_add_imamge2 = Utils.castView(view, R.id.iv_add_imamge2, "field 'iv_add_imamge2'", ImageView.class);
        viewIvAddImamge2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view gets a listener but no field in the activity.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        viewFlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each rl_ row is a click target only; the matching tv_ text view bound earlier is a
        // separate field.
        view = Utils.findRequiredView(source, R.id.rl_clear_time, "method 'onClick'");
        viewRlClearTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_operating_lines, "method 'onClick'");
        viewRlOperatingLines = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_dianwei, "method 'onClick'");
        viewRlClearDianwei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_plate_number, "method 'onClick'");
        viewRlPlateNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_garbage_type, "method 'onClick'");
        viewRlGarbageType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_navigating_mate, "method 'onClick'");
        viewRlNavigatingMate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_following_personnel, "method 'onClick'");
        viewRlFollowingPersonnel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Save is the last listener attached; all eleven listeners forward to the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClearRegister2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind throws above instead of touching the nulled view
        // fields.
        this.target = null;

        target.rl_main = null;
        target.tvTitle = null;
        target.tv_clear_time = null;
        target.tv_operating_lines = null;
        target.tv_clear_dianwei = null;
        target.tv_plate_number = null;
        target.tv_navigating_mate = null;
        target.tv_following_personnel = null;
        target.tv_garbage_type = null;
        target.et_zlj_tongshu = null;
        target.et_zlj_baoshu = null;
        target.gv_picture = null;
        target.gv_picture2 = null;
        // These views are nulled in the activity here but stay reachable through this object's
        // fields until their listeners are removed below.
        target.iv_add_imamge = null;
        target.iv_add_imamge2 = null;

        // Detaching each listener drops the view's reference to the activity, which the listener
        // captured as target.
        viewIvAddImamge.setOnClickListener(null);
        viewIvAddImamge = null;
        viewIvAddImamge2.setOnClickListener(null);
        viewIvAddImamge2 = null;
        viewFlBack.setOnClickListener(null);
        viewFlBack = null;
        viewRlClearTime.setOnClickListener(null);
        viewRlClearTime = null;
        viewRlOperatingLines.setOnClickListener(null);
        viewRlOperatingLines = null;
        viewRlClearDianwei.setOnClickListener(null);
        viewRlClearDianwei = null;
        viewRlPlateNumber.setOnClickListener(null);
        viewRlPlateNumber = null;
        viewRlGarbageType.setOnClickListener(null);
        viewRlGarbageType = null;
        viewRlNavigatingMate.setOnClickListener(null);
        viewRlNavigatingMate = null;
        viewRlFollowingPersonnel.setOnClickListener(null);
        viewRlFollowingPersonnel = null;
        viewTvSave.setOnClickListener(null);
        // After this the binding holds no views and no target, and it cannot be used again.
        viewTvSave = null;
    }
}
