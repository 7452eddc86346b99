/*
 * On message 1, replaces the content of activity.container with a VideoActivity for the selected
 * tab, started through the activity's LocalActivityManager; all other codes are ignored.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class VideoMainPageLoadHandler extends Handler {

	final VideoMainActivity activity;

	VideoMainPageLoadHandler(VideoMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // Activity转变到另一个Actiivty页面
			ViewAnimator2 translateAnimator2 = new ViewAnimator2();
			translateAnimator2.animateOut(activity.videoView, 1000, 100);
			// The selected tab's label, with its 期 suffix removed, serves as both the riqi extra
			// and the id under which the embedded activity is started.
			String tabText = activity.tabViews.get(activity.selectedTabIndex).getText().toString().replace("期", "");
			Intent i = new Intent(activity, VideoActivity.class);
			i.putExtra("riqi", tabText);
			i.setClass(activity, VideoActivity.class);
			activity.videoView = activity.getLocalActivityManager().startActivity(tabText, i).getDecorView();
			// container beCleared size = 0
			activity.container.removeAllViews();
			// The new decor view goes into the container with containerParams and is animated in
			// with the same timings as the outgoing view.
			activity.container.addView(activity.videoView, activity.containerParams);
			new ViewAnimator2().animateIn(activity.videoView, 1000, 100);
		default:
			break;
		}
	}
}
