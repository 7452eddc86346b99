/*
 * Turns gestures into EagleWheelView scrolling. A press stops any running scroll when touch is
 * enabled. A drag scrolls by the opposite of the finger's vertical distance. A fling starts the
 * shared Scroller at half the opposite vertical velocity and calls setNextMessage(0); what 0 is
 * the value WheelScrollHandler treats as a scroll.
 */
package com.tornevel.eagle.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** 
 * @description 滑轮手势监测器
 */
class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	final EagleWheelView wheelView;

	WheelGestureListener(EagleWheelView eagleWheelView) {
		this.wheelView = eagleWheelView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (wheelView.touchEnabled) {
			wheelView.scroller.forceFinished(true);
			wheelView.finishScroll();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		wheelView.beginScroll();
		wheelView.scrollBy((int) -distanceY);
		return true;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		wheelView.lastY = wheelView.currentIndex * wheelView.getItemHeight() + wheelView.scrollOffset;
		// Cyclic wheels get bounds of plus and minus Integer.MAX_VALUE, so a fling never reaches
		// an edge. Otherwise the range is 0 to item count times item height; for example, 24 items
		// of 50 px give 0 to 1200.
		int maxY = (wheelView.isCyclic ? 0x7FFFFFFF : wheelView.adapter.getCount() * wheelView.getItemHeight());
		int minY = (wheelView.isCyclic ? -maxY : 0);
		wheelView.scroller.fling(0, wheelView.lastY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
		wheelView.setNextMessage(0);
		return true;
	}
}
