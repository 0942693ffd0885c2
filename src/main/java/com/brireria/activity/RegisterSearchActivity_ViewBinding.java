/*
 * Connects a RegisterSearchActivity to its views. The constructor finds tv_title, lv_result,
 * et_keyword and iv_empty under a source view and stores each in the activity's field of that
 * name. Clicks on fl_back and ll_search both go to the single onClick(View), which gets the
 * clicked view. unbind() reverses all of this and can run only once.
 */
package com.brireria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brireria.R;
import com.brireria.view.CustomEditText;

public class RegisterSearchActivity_ViewBinding implements Unbinder {
    private RegisterSearchActivity target;

    /**
     * The two clickable views, fl_back and then ll_search, are kept so unbind() can detach their
     * listeners.
     */
    private View view2131296424;
    private View view2131296760;

    @UiThread
    public RegisterSearchActivity_ViewBinding(RegisterSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterSearchActivity_ViewBinding(final RegisterSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a mismatched layout fails here when binding rather than later in the activity.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
        target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", CustomEditText.class);
        target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; fl_back and ll_search share this handler, so onClick
                // must tell them apart by that view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view2131296760 = view;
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
        RegisterSearchActivity target = this.target;
        // The first unbind() nulls target, so a repeated call throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.lv_result = null;
        target.et_keyword = null;
        target.iv_empty = null;

        // Removing the listeners drops the anonymous classes, which hold target, from the views.
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
    }
}
