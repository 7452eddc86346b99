/*
 * Gesture listener for MyVideoListActivity. On every fling it reports a slide control event and
 * writes a log line. It returns false, so the fling is not marked as consumed.
 */
package com.tornevel.eagle.activity.tool;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tornevel.eagle.util.LogUtils;

class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {

	private final MyVideoListActivity myVideoListActivity;

	VideoGestureListener(MyVideoListActivity myVideoListActivity) {
		this.myVideoListActivity = myVideoListActivity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		LogUtils.reportControl(myVideoListActivity.getApplicationContext(), "klj241xsdsphg-03slide");
		Log.e("jianting","1`1111");
		// Returning false leaves the fling unconsumed by this listener.
		return false;
	}
}
