/*
 * Fills the registration screen's birthday field when the user picks a date. The chosen year,
 * month and day are written into the shared Calendar, formatted as yyyy-MM-dd and shown in
 * babyBirthdayEdit, and then an analytics event is logged.
 */
package com.tornevel.eagle.activity.login;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
    final RegisterSetinfoActivity activity;
    /**
     * Changed in place on each pick, so the caller's instance keeps the last chosen date, and
     * fields other than year, month and day keep their earlier values.
     */
    private final Calendar calendar;

    BirthdayPickerListener(RegisterSetinfoActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // DatePicker gives a zero-based month, which is what Calendar.MONTH expects; picking March
        // passes 2, and the MM pattern prints 03.
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        Date newDate = calendar.getTime();
        activity.babyBirthdayEdit.setText(formatDay.format(newDate));
        MobclickAgent.onEvent(activity, "registerSelectBabyBirthday");
    }
}
