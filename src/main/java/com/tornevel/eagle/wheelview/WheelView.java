package com.tornevel.eagle.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.tornevel.eagle.view.EagleWheelView;

/**
 * 滚轮控件
 */
public class WheelView extends EagleWheelView {

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		addChangeListener(new WheelChangedAdapter(listener));
	}
}
