/*
 * ScrollView that hands horizontal drags to its children. From each press it sums absolute
 * horizontal and vertical movement, and while the horizontal sum is larger it declines to
 * intercept.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {
	private float lastX = 0;
	private float lastY = 0;
	private float totalDeltaY = 0;
	private float totalDeltaX = 0;

	public ScrollViewExtend(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	@Override

	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case android.view.MotionEvent.ACTION_DOWN:
			totalDeltaX = 0;
			totalDeltaY = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case android.view.MotionEvent.ACTION_MOVE:
			float currentX = ev.getX();
			float currentY = ev.getY();
			totalDeltaX += Math.abs(currentX - lastX); // 位移累加
			totalDeltaY += Math.abs(currentY - lastY); // 位移累加
			lastX = currentX;
			lastY = currentY;
			// The sums grow across moves, so moves of (+10, +3) then (-10, +3) give 20 against 6
			// and the child keeps the gesture; otherwise ScrollView decides.
			if (totalDeltaX > totalDeltaY) { // 横向位移 大于 纵向位移，即不处理，传递给下面的Touch事件
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
