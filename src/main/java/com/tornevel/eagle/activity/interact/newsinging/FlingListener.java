/*
 * Gesture listener for InfoNews whose fling handler only logs and returns false, so the fling is
 * reported as not handled.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingListener extends GestureDetector.SimpleOnGestureListener {

	final InfoNews infoNews;

	FlingListener(InfoNews news) {
		infoNews = news;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		
		Log.e("jianting", "1`1111");
		return false;
	}
}
