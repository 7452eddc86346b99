/*
 * Close-button handler for VideoMainActivity: reports a fixed control code through LogUtils with
 * the activity as context, then finishes the activity.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class VideoMainCloseListener implements View.OnClickListener {

	final VideoMainActivity activity;

	VideoMainCloseListener(VideoMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdsphg-01bk");
		activity.finish();
	}

}
