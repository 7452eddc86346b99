/*
 * Receives a video selection broadcast for VideoActivity: reports the chosen id, then passes id,
 * playPath and isPay, which defaults to false, to updateWatchFlag. The action is not checked, so
 * every broadcast this receiver gets is handled the same way.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tornevel.eagle.util.LogUtils;

	class VideoBroadcastReceiver extends BroadcastReceiver {

		final VideoActivity activity;

		VideoBroadcastReceiver(VideoActivity videoActivity) {
			activity=videoActivity;
			
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			
			intent.getAction();
			
			LogUtils.reportControl(activity.getApplicationContext(), "klj241xsdsphg-"+intent.getStringExtra("id"));
			String urlPath2 = intent.getStringExtra("playPath");
			boolean isPay =  intent.getBooleanExtra("isPay", false);
			Log.e("playPath", urlPath2);
			activity.updateWatchFlag(intent.getStringExtra("id"), urlPath2, isPay);
			
	}
}
