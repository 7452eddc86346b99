/*
 * Stores the minute wheel's new value in EagleTimePickerByWheelView.minute. If a time listener is
 * set, it reports that minute with the stored hour, passing null as the picker argument.
 */
package com.tornevel.eagle.view;

import com.tornevel.eagle.callback.WheelChangeListener;

class WheelMinuteListener implements WheelChangeListener {
	final EagleTimePickerByWheelView wheelTimePicker;

	WheelMinuteListener(EagleTimePickerByWheelView wheelTimePicker) {
		this.wheelTimePicker = wheelTimePicker;
	}

	@Override
	public void onChanged(EagleWheelView wheel, int oldValue, int newValue) {
		wheelTimePicker.minute = newValue;
		if (wheelTimePicker.timeChangedListener != null) {
			wheelTimePicker.timeChangedListener.onTimeChanged(null, wheelTimePicker.hour, wheelTimePicker.minute);
		}
	}
}
