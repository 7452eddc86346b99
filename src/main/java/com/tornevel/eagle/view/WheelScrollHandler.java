/*
 * Advances the wheel's Scroller one step per message and applies the movement since lastY through
 * scrollBy. It re-sends the same message until the scroller finishes, then calls onScrollFinished
 * for what 0 or onJustifyFinished for any other value.
 */
package com.tornevel.eagle.view;

import android.os.Handler;
import android.os.Message;

/** 
 * @description 滑轮滚动动画的消息处理
 */
class WheelScrollHandler extends Handler {
	final EagleWheelView wheelView;

	WheelScrollHandler(EagleWheelView eagleWheelView) {
		this.wheelView = eagleWheelView;
	}

	@Override
	public void handleMessage(Message msg) {
		wheelView.scroller.computeScrollOffset();
		int currY = wheelView.scroller.getCurrY();
		// Example: lastY 300 and a new position of 280 give a delta of 20, which is passed to
		// scrollBy.
		int delta = wheelView.lastY - currY;
		wheelView.lastY = currY;
		if (delta != 0) {
			wheelView.scrollBy(delta);
		}
		if (Math.abs(currY - wheelView.scroller.getFinalY()) < 1) {
			currY = wheelView.scroller.getFinalY();
			wheelView.scroller.forceFinished(true);
		}
		if (!wheelView.scroller.isFinished()) {
			wheelView.scrollHandler.sendEmptyMessage(msg.what);
		} else if (msg.what == 0) {
			wheelView.onScrollFinished();
		} else {
			wheelView.onJustifyFinished();
		}
	}
}
