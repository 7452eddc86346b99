/*
 * Runs each step of the wheel's scroller: it scrolls the wheel by the change since lastScrollY and
 * resends the same message until the scroller finishes. Then it justifies the wheel for what 0, or
 * finishes scrolling for any other what.
 */
package com.tornevel.base.view;

import android.os.Handler;
import android.os.Message;

/**
 * 滚动处理Handler
 */
class WheelScrollHandler extends Handler {
	final EagleWheelView wheel;

	WheelScrollHandler(EagleWheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public void handleMessage(Message msg) {

		// 更新滚动偏移量
		wheel.scroller.computeScrollOffset();
		int currY = wheel.scroller.getCurrY();
		// delta is old minus new; for example, lastScrollY 100 and currY 130 scroll the wheel by
		// -30.
		int delta = wheel.lastScrollY - currY;
		wheel.lastScrollY = currY;
		// 如果有非0偏移量，则滚动屏幕
		if (delta != 0) {
			wheel.scrollBy(delta);
		}
		// 到底了停止滚动
		if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
			currY = wheel.scroller.getFinalY();
			wheel.scroller.forceFinished(true);
		}
		if (!wheel.scroller.isFinished()) {
			wheel.scrollHandler.sendEmptyMessage(msg.what);
		} else if (msg.what == 0) {
			wheel.justify();
		} else {
			wheel.finishScrolling();
		}
	}
}
