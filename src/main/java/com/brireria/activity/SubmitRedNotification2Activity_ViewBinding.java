/*
 * Connects the activity's view fields and click handlers to their layout ids and clears them again
 * on unbind. The constructor looks up each required view under the given root and casts it to
 * TextView where the field is typed. It also keeps the two clickable views so that unbind can
 * detach their listeners. The single-argument constructor uses the window's decor view as root,
 * which covers the whole activity layout.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;

public class SubmitRedNotification2Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a second unbind finds null and throws.
     */
    private SubmitRedNotification2Activity target;

    /**
     * The two clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131296424;
    private View view2131296942;

    @UiThread
    public SubmitRedNotification2Activity_ViewBinding(SubmitRedNotification2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitRedNotification2Activity_ViewBinding(final SubmitRedNotification2Activity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_district_phone = Utils.findRequiredViewAsType(source, R.id.tv_district_phone, "field 'tv_district_phone'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        // A view missing from the layout makes this lookup throw, and the description names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onclick'");
        target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
        view2131296942 = view;
        // Clicks on tv_affirm are forwarded to onclick(View), which submits the notice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onclick' and method 'onclick'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back view calls both handlers: onclick() goes back, while onclick(View) has
                // no case for fl_back and does nothing.
                target.onclick();
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitRedNotification2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
        target.tv_district_phone = null;
        target.tv_company_name = null;
        target.tv_affirm = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the activity.
        view2131296942.setOnClickListener(null);
        view2131296942 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
    }
}
