/*
 * Chains two dialogs on one shared Calendar. Picking a date opens a 24-hour time dialog, and
 * picking a time sets seconds to 0, shows the result and reports it. Cancelling either dialog
 * reports the calendar as it stands at that moment.
 */
package com.android.tools;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Picks a date, then a time of day; shows it in the given TextView and hands it to the callback's
 * onConfirm in ms (onCancel when either dialog is cancelled).
 */
public class TimePickerHelper {

    private static final TimePickerHelper instance = new TimePickerHelper();

    public static TimePickerHelper getInstance() {
        return instance;
    }

    public void show(final Context context, final TextView textView, final CountdownCallback callback) {
        final Calendar calendar = Calendar.getInstance();
        // Starting one day ahead makes the picker open on tomorrow, at the current time of day.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog dateDialog = new DatePickerDialog(context, (datePicker, year, month, day) -> {
            // The picker's month is 0-based like Calendar's, so it is set unchanged. Hour and
            // minute stay at the current time until the time dialog sets them.
            calendar.set(year, month, day);
            TimePickerDialog timeDialog = new TimePickerDialog(context, (timePicker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                textView.setText(DateFormats.format(calendar.getTimeInMillis()));
                callback.onConfirm(calendar.getTimeInMillis());
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
            // Cancelling here reports the chosen date at the current time of day, while cancelling
            // the date dialog reports tomorrow.
            timeDialog.setOnCancelListener(dialog -> callback.onCancel(calendar.getTimeInMillis()));
            timeDialog.show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.setOnCancelListener(dialog -> callback.onCancel(calendar.getTimeInMillis()));
        dateDialog.show();
    }
}
