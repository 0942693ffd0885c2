// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker): the platform DatePickerDialog, answering zero-padded year, month and day.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

public class DatePicker extends WheelPicker {
    private long start = Long.MIN_VALUE, end = Long.MIN_VALUE;
    private int year, month, day;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        start = millis(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        end = millis(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int y, int m, int d) {
                if (listener != null) listener.onDatePicked(String.valueOf(y), pad(m + 1), pad(d));
            }
        }, year, month - 1, day);
        if (start != Long.MIN_VALUE) dialog.getDatePicker().setMinDate(start);
        if (end != Long.MIN_VALUE) dialog.getDatePicker().setMaxDate(end);
        show(dialog);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
