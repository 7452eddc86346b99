/*
 * Stores the number picker's new minute in the time picker and, if a listener is set, reports the
 * stored hour with that minute, passing null as the view.
 */
package com.tornevel.base.view;

import android.widget.NumberPicker;

/**
 * 分钟数变化监听器
 */
class MinuteChangeListener implements NumberPicker.OnValueChangeListener {
	final EagleTimePicker timePicker;

	MinuteChangeListener(EagleTimePicker eagleTimePicker) {
		timePicker = eagleTimePicker;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		timePicker.currentMinute = newVal;
		if (null != timePicker.timeChangedListener) {
			timePicker.timeChangedListener.onTimeChanged(null, timePicker.currentHour, timePicker.currentMinute);
		}
	}

}
