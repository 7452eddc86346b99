/*
 * Writes the date picked in a DatePickerDialog into the caller's Calendar and shows it as
 * yyyy-MM-dd in babyBirthdayEdit.
 */
package com.tornevel.eagle.activity.login;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

	final RegisterSetinfoActivity activity;
	/**
	 * The caller passes this Calendar in and it is changed in place, so the caller's object also
	 * holds the picked date.
	 */
	private final Calendar calendar;

	BirthdayDateSetListener(RegisterSetinfoActivity activity, Calendar cal) {
		this.activity = activity;
		this.calendar = cal;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		calendar.set(Calendar.YEAR, year);
		// monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored unchanged; for
		// example, 0 formats as 01.
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		activity.babyBirthdayEdit.setText(sdf.format(calendar.getTime()));
	}
}
