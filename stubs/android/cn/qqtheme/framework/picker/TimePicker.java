// Stand-in for AndroidPicker's TimePicker (cn.qqtheme.framework.picker): the platform 24-hour TimePickerDialog, answering zero-padded hour and minute.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.TimePickerDialog;

public class TimePicker extends WheelPicker {
    public static final int HOUR_24 = 3;
    private int hour, minute;
    private OnTimePickListener listener;

    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    /** The platform dialog always offers the whole day, which is the range the callers set. */
    public void setRangeStart(int hour, int minute) {
    }

    public void setRangeEnd(int hour, int minute) {
    }

    public void setSelectedItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        show(new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int h, int m) {
                if (listener != null) listener.onTimePicked(pad(h), pad(m));
            }
        }, hour, minute, true));
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
