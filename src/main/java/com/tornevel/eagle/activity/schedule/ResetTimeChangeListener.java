package com.tornevel.eagle.activity.schedule;

import android.widget.TimePicker;

class ResetTimeChangeListener implements
		android.widget.TimePicker.OnTimeChangedListener {

	final ResetScheduleActivity resetActivity;

	ResetTimeChangeListener(ResetScheduleActivity activity) {
		resetActivity = activity;
	}

	/**
	 * Pads hour and minute to two digits, so 9 and 5 become "09:05" in remindTime. Larger values
	 * are kept as they are.
	 */
	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		String t1 = String.valueOf(hourOfDay);
		String t2 = String.valueOf(minute);
		if (t1.length() < 2) {
			t1 = (new StringBuilder("0")).append(t1).toString();
		}
		if (t2.length() < 2) {
			t2 = (new StringBuilder("0")).append(t2).toString();
		}
		resetActivity.remindTime = (new StringBuilder(String.valueOf(t1))
				.append(":").append(t2).toString());
	}

}
