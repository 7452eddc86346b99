/*
 * Counts rapid taps on a FeedbackActivity view and opens the activity's progress dialog once ten
 * taps arrive without a pause longer than one second. The count and the last tap times live in the
 * activity's fields, so they persist between touch events.
 */
package com.tornevel.eagle.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 意见反馈连续快速点击事件
 */
class FeedbackTapListener implements View.OnTouchListener {
	
	final FeedbackActivity activity;
	FeedbackTapListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN is counted; every other action falls through untouched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                activity.flag++;
                if (activity.flag < 10) {
                    activity.lastRequestTime = System.currentTimeMillis();
                    if (activity.flag > 1) {
                        // A gap of more than 1000 ms since the previous tap clears the count and
                        // both times, and this tap is not counted; the next tap starts again at 1.
                        if (activity.lastRequestTime - activity.lastSubmitTime > 1000) {
                            activity.flag = 0;
                            activity.lastSubmitTime = 0;
                            activity.lastRequestTime = 0;
                        }
                    }
                    // Saves this tap's time for the next gap check, or 0 after a reset. The check
                    // is skipped on a first tap, so a zero there does no harm.
                    activity.lastSubmitTime = activity.lastRequestTime;
                } else if (activity.flag >= 10) {
                    // After the dialog opens, the count and times are reset so the next tap begins
                    // a new sequence.
                    activity.showProgressDialog();
                    activity.flag = 0;
                    activity.lastSubmitTime = 0;
                    activity.lastRequestTime = 0;
                }
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs.
        return false;
    }

}
