package com.tornevel.eagle.wheelview;

import com.tornevel.eagle.callback.WheelChangeListener;
import com.tornevel.eagle.view.EagleWheelView;

/**
 * 把EagleWheelView的改变回调转给OnWheelChangedListener
 */
class WheelChangedAdapter implements WheelChangeListener {
	final OnWheelChangedListener listener;

	WheelChangedAdapter(OnWheelChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onChanged(EagleWheelView wheel, int oldValue, int newValue) {
		listener.onChanged((WheelView) wheel, oldValue, newValue);
	}
}
