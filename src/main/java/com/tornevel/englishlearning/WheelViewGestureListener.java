/*
 * Turns touch gestures on the wheel into scrolling. A down event stops a running scroll and
 * consumes the event, and a drag scrolls by the negated vertical distance. A fling starts the
 * scroller from the current item's position and sends message 0 to run it.
 */
package com.tornevel.englishlearning;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelView wheelView;

	WheelViewGestureListener(WheelView wv) {
		super();
		this.wheelView = wv;
	}

	public boolean onDown(MotionEvent e) {
		if (wheelView.isScrolling) {
			wheelView.scroller.forceFinished(true);
			wheelView.stopScrolling();
			return true;
		}
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		wheelView.cancelScrolling();
		wheelView.doScroll((int) -distanceY);
		return true;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		wheelView.scrollY = wheelView.currentItem * wheelView.getItemHeight() + wheelView.scrollOffset;
		// A cyclic wheel gets the range ±Integer.MAX_VALUE; otherwise it is 0 to items times item
		// height, so 10 items of 40 px gives 0 to 400.
		int maxY = wheelView.cyclic ? Integer.MAX_VALUE : wheelView.adapter.getItemsCount() * wheelView.getItemHeight();
		int minY = wheelView.cyclic ? -maxY : 0;
		wheelView.scroller.fling(0, wheelView.scrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
		wheelView.setNextMessage(0);
		return true;
	}
}
