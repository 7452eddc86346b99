/*
 * Handles the video review tab: clears huiguboo, shows the tab's up icon and starts
 * VideoMainActivity directly. It skips the count and H5 url request that the other tabs use.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

/**
 * 视频回顾事件
 */
class VideoReviewClickListener implements View.OnClickListener {
	final NewSingingMainActivity activity;
	VideoReviewClickListener(NewSingingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdsy-09video");
		// Clearing huiguboo makes UiUpdateHandler keep this tab's up icon on later refreshes.
		PreferenceUtil.putBoolean("huiguboo", false);
		activity.tab3Button.setImageResource(R.drawable.video_look_back_up);
		Intent intent = new Intent();
		intent.setClass(activity, VideoMainActivity.class);
		activity.startActivity(intent);
	}
}
