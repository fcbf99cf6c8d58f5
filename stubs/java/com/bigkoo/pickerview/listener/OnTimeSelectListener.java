/* Stand-in for Android-PickerView (a date/time picker library): not the real library. Hears the
 * date and time chosen in a TimePickerView. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
