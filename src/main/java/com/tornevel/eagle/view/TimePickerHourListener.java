/*
 * Copies the new hour value into EagleTimePicker.currentHour. If a time listener is set, it
 * reports that hour with the stored currentMinute, passing null as the picker.
 */
package com.tornevel.eagle.view;

import android.widget.NumberPicker;

/** 
 * @description 负责小时步进器值改变时的响应
 */
class TimePickerHourListener implements NumberPicker.OnValueChangeListener {
	final EagleTimePicker timePicker;

	TimePickerHourListener(EagleTimePicker timePicker) {
		this.timePicker = timePicker;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		timePicker.currentHour = newVal;
		if (timePicker.timeChangedListener != null) {
			timePicker.timeChangedListener.onTimeChanged(null, timePicker.currentHour, timePicker.currentMinute);
		}
	}
}
