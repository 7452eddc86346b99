/*
 * Stores each picker change in the activity's remindTime as zero-padded HH:mm text; for example,
 * hour 9 and minute 5 become "09:05", while 14 and 30 stay "14:30".
 */
package com.tornevel.eagle.activity.schedule;

import android.widget.TimePicker;

class TimeChangeListener implements TimePicker.OnTimeChangedListener {

	SetScheduleActivity activity;

	TimeChangeListener(SetScheduleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeChanged(TimePicker picker, int hour, int minute) {
		String hourStr = String.valueOf(hour);
		String minuteStr = String.valueOf(minute);
		if (hourStr.length() < 2) {
			hourStr = '0' + hourStr;
		}
		if (minuteStr.length() < 2) {
			minuteStr = '0' + minuteStr;
		}
		activity.remindTime = new StringBuilder(String.valueOf(hourStr)).append(':').append(minuteStr).toString();
	}
}
