/*
 * Shows a given view in a dialog with the given style, optionally sizing the window.
 */
package com.brireria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 居中显示自定义内容的对话框；宽高为 0 时按内容大小
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        // If both sizes are 0 or less the window layout is left alone and the style decides. (600,
        // 0) gives 600 wide and wrap-content high.
        if (width > 0 || height > 0) {
            getWindow().setLayout(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
