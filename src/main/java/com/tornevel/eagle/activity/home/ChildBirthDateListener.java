/*
 * Turns a date picked in a DatePickerDialog into yyyy-MM-dd text in EditChildActivity's birthday
 * field, storing the pick in the Calendar it was given.
 */
package com.tornevel.eagle.activity.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class ChildBirthDateListener implements DatePickerDialog.OnDateSetListener {

    final EditChildActivity activity;
    private final Calendar calendar;
    ChildBirthDateListener(EditChildActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at 0 like Calendar.MONTH, so monthOfYear goes in unchanged and
        // month 0 formats as 01. The caller's Calendar is changed in place and keeps the picked
        // date.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        activity.birthdayEdit.setText(format.format(calendar.getTime()));
    }
}
