/*
 * Turns touch gestures into wheel scrolling: a touch while the wheel is scrolling halts the
 * scroller, and a drag scrolls by the inverted Y distance. A fling starts the scroller from the
 * wheel's absolute position and hands off to the scroll handler through message 0.
 */
package com.tornevel.base.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 滚轮手势监听器
 */
class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	final EagleWheelView wheel;

	WheelGestureListener(EagleWheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (wheel.scrolling) {
			// 如果在惯性滚动中，停止惯性滚动
			wheel.scroller.forceFinished(true);
			wheel.clearMessages();
			return true;
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// 开始滚动
		wheel.startScrolling();
		// 屏幕滚动
		wheel.scrollBy((int) -distanceY);
		return true;
	}

	// 惯性滚动开始
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// 计算惯性滚动初始位置
		wheel.lastScrollY = wheel.currentItem * wheel.getItemHeight() + wheel.scrollingOffset;
		// 计算Y轴方向最大位置
		int maxY;
		// A cyclic wheel gets bounds of plus and minus Integer.MAX_VALUE; otherwise the range is 0
		// to item count times item height, for example 0 to 400 for 10 items of 40 pixels.
		maxY = wheel.cyclic ? 0x7FFFFFFF : (wheel.adapter.getItemsCount() * wheel.getItemHeight());
		// 计算Y轴方向最小位置
		int minY;
		minY = wheel.cyclic ? -maxY : 0;
		// 开始惯性滚动

		wheel.scroller.fling(0, wheel.lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
		// 异步修正绘制位置
		wheel.setNextMessage(0);
		return true;
	}
}
