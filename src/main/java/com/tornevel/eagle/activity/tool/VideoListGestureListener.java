/*
 * Gesture listener for VideoListActivity. On every fling it reports a slide control event with the
 * application context and writes a log line. It returns false, so the fling is not marked as
 * consumed.
 */
package com.tornevel.eagle.activity.tool;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tornevel.eagle.util.LogUtils;

class VideoListGestureListener extends GestureDetector.SimpleOnGestureListener {

	private final VideoListActivity videoListActivity;

	VideoListGestureListener(VideoListActivity videoListActivity) {
		this.videoListActivity = videoListActivity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		LogUtils.reportControl(videoListActivity.getApplicationContext(), "klj241xsdsphg-03slide");
		Log.e("jianting","1`1111");
		// Returning false leaves the fling unconsumed by this listener.
		return false;
	}
}
