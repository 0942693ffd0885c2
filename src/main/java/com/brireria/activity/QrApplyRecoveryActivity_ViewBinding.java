/*
 * Connects QrApplyRecoveryActivity's annotated view fields and its onClick handler to the layout.
 * The constructor looks up each id under the source view, assigns the view to the matching field,
 * and for the nine clickable ids attaches a listener that forwards to target.onClick. It keeps
 * each clickable view in a field so that unbind can detach its listener. unbind clears all of this
 * and works only once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.MyGridView;

public class QrApplyRecoveryActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have been cleared.
     */
    private QrApplyRecoveryActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view2131296493;
    private View view2131296497;
    private View view2131296495;
    private View view2131297139;
    private View view2131296424;
    private View view2131296770;
    private View view2131296537;
    private View view2131296541;
    private View view2131296539;

    @UiThread
    public QrApplyRecoveryActivity_ViewBinding(QrApplyRecoveryActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set; onCreate
        // calls bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrApplyRecoveryActivity_ViewBinding(final QrApplyRecoveryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_red_date = Utils.findRequiredViewAsType(source, R.id.tv_red_date, "field 'tv_red_date'", TextView.class);
        target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
        // Views that are both a field and a click target are looked up once, then cast, so the
        // listener goes on the same instance the field holds.
        view2131296493 = Utils.findRequiredView(source, R.id.iv_alter_one, "field 'iv_alter_one' and method 'onClick'");
        target.iv_alter_one = Utils.castView(view2131296493, R.id.iv_alter_one, "field 'iv_alter_one'", ImageView.class);
        // DebouncingOnClickListener drops rapid repeated clicks and passes the clicked view on, so
        // onClick's switch on getId picks the action.
        view2131296493.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296497 = Utils.findRequiredView(source, R.id.iv_alter_two, "field 'iv_alter_two' and method 'onClick'");
        target.iv_alter_two = Utils.castView(view2131296497, R.id.iv_alter_two, "field 'iv_alter_two'", ImageView.class);
        view2131296497.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296495 = Utils.findRequiredView(source, R.id.iv_alter_three, "field 'iv_alter_three' and method 'onClick'");
        target.iv_alter_three = Utils.castView(view2131296495, R.id.iv_alter_three, "field 'iv_alter_three'", ImageView.class);
        view2131296495.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_alter_one1 = Utils.findRequiredViewAsType(source, R.id.iv_alter_one1, "field 'iv_alter_one1'", ImageView.class);
        target.iv_alter_two1 = Utils.findRequiredViewAsType(source, R.id.iv_alter_two1, "field 'iv_alter_two1'", ImageView.class);
        target.iv_alter_three1 = Utils.findRequiredViewAsType(source, R.id.iv_alter_three1, "field 'iv_alter_three1'", ImageView.class);
        target.ll_alter = Utils.findRequiredViewAsType(source, R.id.ll_alter, "field 'll_alter'", LinearLayout.class);
        target.ll_street = Utils.findRequiredViewAsType(source, R.id.ll_street, "field 'll_street'", LinearLayout.class);
        target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", MyGridView.class);
        target.gv_picture2 = Utils.findRequiredViewAsType(source, R.id.gv_picture2, "field 'gv_picture2'", MyGridView.class);
        target.ll_alter_null = Utils.findRequiredViewAsType(source, R.id.ll_alter_null, "field 'll_alter_null'", LinearLayout.class);
        view2131297139 = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view2131297139, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view2131297139.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button, the date row and the three street views have no field; only their
        // listener is attached, and the view is kept for unbind.
        view2131296424 = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        view2131296424.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296770 = Utils.findRequiredView(source, R.id.rl_apply_date, "method 'onClick'");
        view2131296770.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The street views forward to the same onClick as the other buttons.
        view2131296537 = Utils.findRequiredView(source, R.id.iv_street_one, "method 'onClick'");
        view2131296537.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296541 = Utils.findRequiredView(source, R.id.iv_street_two, "method 'onClick'");
        view2131296541.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296539 = Utils.findRequiredView(source, R.id.iv_street_three, "method 'onClick'");
        view2131296539.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QrApplyRecoveryActivity target = this.target;
        // A second call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views so they are not used after unbinding.
        target.tv_title = null;
        target.tv_address = null;
        target.tv_red_date = null;
        target.tv_apply_date = null;
        target.iv_alter_one = null;
        target.iv_alter_two = null;
        target.iv_alter_three = null;
        target.iv_alter_one1 = null;
        target.iv_alter_two1 = null;
        target.iv_alter_three1 = null;
        target.ll_alter = null;
        target.ll_street = null;
        target.gv_picture = null;
        target.gv_picture2 = null;
        target.ll_alter_null = null;
        target.tv_submit = null;

        // Each listener is removed before its reference is dropped, so these views no longer call
        // back into the activity.
        view2131296493.setOnClickListener(null);
        view2131296493 = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296495.setOnClickListener(null);
        view2131296495 = null;
        view2131297139.setOnClickListener(null);
        view2131297139 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296770.setOnClickListener(null);
        view2131296770 = null;
        view2131296537.setOnClickListener(null);
        view2131296537 = null;
        view2131296541.setOnClickListener(null);
        view2131296541 = null;
        view2131296539.setOnClickListener(null);
        view2131296539 = null;
    }
}
