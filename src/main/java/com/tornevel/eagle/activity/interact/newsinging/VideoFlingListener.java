/*
 * Gesture listener for VideoActivity that reports and logs each fling, then returns false so the
 * fling is reported as not handled and nothing else happens here.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tornevel.eagle.util.LogUtils;

	class VideoFlingListener extends GestureDetector.SimpleOnGestureListener {
		
		final VideoActivity activity;

		VideoFlingListener(VideoActivity videoActivity) {
			activity=videoActivity;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			
			LogUtils.reportControl(activity.getApplicationContext(), "klj241xsdsphg-03slide");
			Log.e("jianting", "1`1111");
			return false;
		}
	}
