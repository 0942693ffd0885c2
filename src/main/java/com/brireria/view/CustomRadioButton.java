/*
 * Adds no behaviour to RadioButton; the three pass-through constructors let layouts inflate it and
 * let code create it with or without a default style attribute.
 */
package com.brireria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 单选按钮（日报/月报页的列表、图表切换）
 */
public class CustomRadioButton extends RadioButton {

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
