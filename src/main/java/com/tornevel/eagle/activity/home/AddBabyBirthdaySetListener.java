/*
 * Stores the picked year, month and day in a shared Calendar, then writes the date as text into
 * the birthday field.
 */
package com.tornevel.eagle.activity.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked birth date into the form as yyyy-MM-dd.
 */
class AddBabyBirthdaySetListener implements DatePickerDialog.OnDateSetListener {

	final AddBabyInfoActivity activity;
	private final Calendar calendar;

	AddBabyBirthdaySetListener(AddBabyInfoActivity activity, Calendar calendar) {
		this.activity = activity;
		this.calendar = calendar;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		calendar.set(Calendar.YEAR, year);
		// The picker's month is zero-based, like Calendar.MONTH, so it is set unchanged.
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		activity.birthdayEdit.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
	}
}
