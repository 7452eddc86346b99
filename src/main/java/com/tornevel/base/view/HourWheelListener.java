/*
 * Copies the hour wheel's new value into the wheel-based time picker and notifies its time
 * listener, if one is set, with that hour and the stored minute; the view argument is null.
 */
package com.tornevel.base.view;

import com.tornevel.base.listener.WheelChangeListener;

/**
 * 小时数滚动监听器
 */
class HourWheelListener implements WheelChangeListener {
	final EagleTimePickerByWheelView wheelPicker;

	HourWheelListener(EagleTimePickerByWheelView wheelPicker) {
		this.wheelPicker = wheelPicker;
	}

	@Override
	public void onChanged(EagleWheelView wheel, int oldValue, int newValue) {
		wheelPicker.currentHour = newValue;
		if (null != wheelPicker.timeChangedListener) {
			wheelPicker.timeChangedListener.onTimeChanged(null, wheelPicker.currentHour, wheelPicker.currentMinute);
		}
	}

}
