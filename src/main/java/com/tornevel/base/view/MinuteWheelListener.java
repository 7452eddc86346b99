/*
 * Copies the minute wheel's new value into the wheel-based time picker and notifies its time
 * listener, if one is set, with the stored hour and that minute; the view argument is null.
 */
package com.tornevel.base.view;

import com.tornevel.base.listener.WheelChangeListener;

/**
 * 分钟数滚动监听器
 */
class MinuteWheelListener implements WheelChangeListener {
	final EagleTimePickerByWheelView wheelPicker;

	MinuteWheelListener(EagleTimePickerByWheelView wheelPicker) {
		this.wheelPicker = wheelPicker;
	}

	@Override
	public void onChanged(EagleWheelView wheel, int oldValue, int newValue) {
		wheelPicker.currentMinute = newValue;
		if (null != wheelPicker.timeChangedListener) {
			wheelPicker.timeChangedListener.onTimeChanged(null, wheelPicker.currentHour, wheelPicker.currentMinute);
		}
	}

}
