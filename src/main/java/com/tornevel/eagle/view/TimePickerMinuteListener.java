/*
 * Copies the new minute value into EagleTimePicker.currentMinute. If a time listener is set, it
 * reports that minute with the stored currentHour, passing null as the picker.
 */
package com.tornevel.eagle.view;

import android.widget.NumberPicker;

class TimePickerMinuteListener implements NumberPicker.OnValueChangeListener {
	final EagleTimePicker timePicker;

	TimePickerMinuteListener(EagleTimePicker timePicker) {
		this.timePicker = timePicker;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		this.timePicker.currentMinute = newVal;
		if (this.timePicker.timeChangedListener != null) {
			this.timePicker.timeChangedListener.onTimeChanged(null, this.timePicker.currentHour,
					this.timePicker.currentMinute);
		}
	}
}
