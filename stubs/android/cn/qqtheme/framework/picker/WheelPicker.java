// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework.picker): the settings shared by the pickers, applied to a platform dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import java.util.Calendar;

public abstract class WheelPicker {
    protected final Activity activity;
    private boolean canceledOnTouchOutside;
    private CharSequence title;
    private Integer cancelColor, submitColor, cancelSize, submitSize;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public abstract void show();

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setTitleText(CharSequence text) {
        title = text;
    }

    public void setCancelTextColor(int color) {
        cancelColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitColor = color;
    }

    public void setCancelTextSize(int sp) {
        cancelSize = sp;
    }

    public void setSubmitTextSize(int sp) {
        submitSize = sp;
    }

    /** The platform dialogs draw no wheel: the line, divider, item colours, weight and padding have nothing to style. */
    public void setTopLineColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setTextColor(int selectedColor, int normalColor) {
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int px) {
    }

    /** Shows the dialog with the title, outside-touch and button settings. */
    protected void show(AlertDialog dialog) {
        if (title != null) dialog.setTitle(title);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelColor, cancelSize);
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitColor, submitSize);
    }

    private static void style(Button button, Integer color, Integer size) {
        if (button == null) return;
        if (color != null) button.setTextColor(color);
        if (size != null) button.setTextSize(size);
    }

    /** Pickers count months from 1, the calendar from 0. */
    static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    static String pad(int value) {
        return String.format("%02d", value);
    }
}
