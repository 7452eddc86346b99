/*
 * Stores the number picker's new hour in the time picker and, if a listener is set, reports that
 * hour with the stored minute, passing null as the view.
 */
package com.tornevel.base.view;

import android.widget.NumberPicker;

/**
 * 小时变化监听器
 */
class HourChangeListener implements NumberPicker.OnValueChangeListener {
	final EagleTimePicker timePicker;

	HourChangeListener(EagleTimePicker timePicker) {
		this.timePicker = timePicker;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		timePicker.currentHour = newVal;
		if (null != timePicker.timeChangedListener) {
			timePicker.timeChangedListener.onTimeChanged(null, timePicker.currentHour, timePicker.currentMinute);
		}
	}

}
