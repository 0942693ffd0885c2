// Stand-in for AndroidPicker's DateTimePicker (cn.qqtheme.framework.picker): the platform DatePickerDialog then TimePickerDialog, answering zero-padded parts.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class DateTimePicker extends WheelPicker {
    private final DatePicker date;
    private final TimePicker time;
    private OnYearMonthDayTimePickListener listener;

    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
        date = new DatePicker(activity);
        time = new TimePicker(activity, timeMode);
    }

    public void setDateRangeStart(int year, int month, int day) {
        date.setRangeStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        date.setRangeEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        date.setSelectedItem(year, month, day);
        time.setSelectedItem(hour, minute);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCancelTextColor(int color) {
        date.setCancelTextColor(color);
        time.setCancelTextColor(color);
    }

    @Override
    public void setSubmitTextColor(int color) {
        date.setSubmitTextColor(color);
        time.setSubmitTextColor(color);
    }

    /**
     * Only the button colours reach the two dialogs. A title, outside-touch setting or text size
     * set on this picker is never used, unlike AndroidPicker, which applies them to its popup.
     */
    @Override
    public void show() {
        date.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(final String year, final String month, final String day) {
                time.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        if (listener != null) listener.onDateTimePicked(year, month, day, hour, minute);
                    }
                });
                time.show();
            }
        });
        date.show();
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
