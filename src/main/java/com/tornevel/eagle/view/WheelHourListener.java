/*
 * Stores the hour wheel's new value in EagleTimePickerByWheelView.hour. If a time listener is set,
 * it reports that hour with the stored minute, passing null as the picker argument.
 */
package com.tornevel.eagle.view;

import com.tornevel.eagle.callback.WheelChangeListener;

class WheelHourListener implements WheelChangeListener {
	final EagleTimePickerByWheelView wheelTimePicker;

	WheelHourListener(EagleTimePickerByWheelView wheelTimePicker) {
		this.wheelTimePicker = wheelTimePicker;
	}

	@Override
	public void onChanged(EagleWheelView wheel, int oldValue, int newValue) {
		wheelTimePicker.hour = newValue;
		if (wheelTimePicker.timeChangedListener != null) {
			wheelTimePicker.timeChangedListener.onTimeChanged(null, wheelTimePicker.hour, wheelTimePicker.minute);
		}
	}
}
