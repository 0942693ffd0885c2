/*
 * Dialog that shows a caller-supplied view with the app's dialog theme, docked at the given
 * gravity, full width and as tall as its content.
 */
package com.brireria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brireria.R;

/**
 * 自定义内容的对话框，按给定的 Gravity 停靠，宽度铺满
 */
public class AlertDialog extends Dialog {

    public AlertDialog(Context context, View view, int gravity) {
        super(context, R.style.DialogTheme);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only forwards to dismiss().
     */
    public void dissmiss() {
        dismiss();
    }
}
