/*
 * Receives two broadcast actions for VideoMainActivity. Both carry an id extra, which is passed to
 * updateWatchFlag.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class VideoAdReceiver extends BroadcastReceiver {

	final VideoMainActivity activity;

	VideoAdReceiver(VideoMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// This action also opens the playPath extra in the player before the id is recorded.
		if (action.equals("视频广播")) {
			String playPath = intent.getStringExtra("playPath");
			Log.e("playPath", playPath);
			activity.openUrl(playPath);
			activity.updateWatchFlag(intent.getStringExtra("id"));
		}
		// This action only logs the path and records the id; nothing is opened.
		if (action.equals("微视频")) {
			Log.e("playPath", intent.getStringExtra("playPath"));
			activity.updateWatchFlag(intent.getStringExtra("id"));
		}
	}
}
