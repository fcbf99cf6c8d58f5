/* Stand-in for Android-PickerView (a date/time picker library): not the real library. show()
 * opens Android's DatePickerDialog (from the given date, within the given range), then on OK a
 * 24-hour TimePickerDialog, then reports the chosen moment (seconds 0, kept within the range)
 * to the listener. */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final String titleText;
    private final String submitText;
    private final String cancelText;
    private final boolean outSideCancelable;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, String titleText, String submitText, String cancelText,
                          boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.date = date != null ? date : Calendar.getInstance();
        this.startDate = startDate;
        this.endDate = endDate;
        this.titleText = titleText;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.outSideCancelable = outSideCancelable;
    }

    /**
     * The library shows one picker with the date and time wheels side by side; here the choice
     * takes two platform dialogs in turn, and backing out of the time dialog after the date was
     * accepted reports nothing to the listener.
     */
    public void show() {
        DatePickerDialog dateDialog = new DatePickerDialog(context,
                (view, year, month, dayOfMonth) -> showTimeDialog(year, month, dayOfMonth),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dateDialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dateDialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        decorate(dateDialog);
        // When submitText or cancelText is null, the buttons take the platform's OK and Cancel
        // labels, where the library falls back to its own confirm and cancel strings.
        dateDialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText(submitText, android.R.string.ok), dateDialog);
        dateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, buttonText(cancelText, android.R.string.cancel), dateDialog);
        dateDialog.show();
    }

    private void showTimeDialog(int year, int month, int dayOfMonth) {
        TimePickerDialog timeDialog = new TimePickerDialog(context, (view, hourOfDay, minute) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(year, month, dayOfMonth, hourOfDay, minute, 0);
            if (startDate != null && chosen.before(startDate)) {
                chosen.setTimeInMillis(startDate.getTimeInMillis());
            } else if (endDate != null && chosen.after(endDate)) {
                chosen.setTimeInMillis(endDate.getTimeInMillis());
            }
            listener.onTimeSelect(chosen.getTime(), null);
        }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true);
        decorate(timeDialog);
        timeDialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText(submitText, android.R.string.ok), timeDialog);
        timeDialog.setButton(DialogInterface.BUTTON_NEGATIVE, buttonText(cancelText, android.R.string.cancel), timeDialog);
        timeDialog.show();
    }

    private void decorate(android.app.AlertDialog dialog) {
        if (titleText != null) {
            dialog.setTitle(titleText);
        }
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    private CharSequence buttonText(String text, int defaultTextId) {
        return text != null ? text : context.getText(defaultTextId);
    }
}
