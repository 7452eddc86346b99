/*
 * Receives play broadcasts for MyVideoListActivity. It reports a control event tagged with the
 * intent's "id" extra and logs playPath. It then asks the activity to update the watch count for
 * that id with the isPay flag.
 */
package com.tornevel.eagle.activity.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tornevel.eagle.util.LogUtils;

class VideoReceiver extends BroadcastReceiver {

	private final MyVideoListActivity myVideoListActivity;

	VideoReceiver(MyVideoListActivity myVideoListActivity) {
		this.myVideoListActivity = myVideoListActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getAction();
		LogUtils.reportControl(myVideoListActivity.getApplicationContext(), "klj241xsdsphg-" + intent.getStringExtra("id"));
		String playPath = intent.getStringExtra("playPath");
		// isPay defaults to false when the extra is missing, so a broadcast without it counts as
		// unpaid.
		boolean isPay = intent.getBooleanExtra("isPay", false);
		Log.e("playPath",playPath);
		myVideoListActivity.updateWatchTimes(intent.getStringExtra("id"), playPath, isPay);
	}

}
