package com.tornevel.eagle.activity.interact.newsinging;

import android.app.Activity;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

/**
 * Closes the page when the back button is clicked. From SelfInfoActivity1 it also reports the
 * click and resumes the main player first.
 */
class BackClickListener implements View.OnClickListener {
	final Activity activity;
	final boolean selfInfo;

	BackClickListener(Activity activity) {
		this.activity = activity;
		selfInfo = false;
	}

		BackClickListener(SelfInfoActivity1 selfInfoActivity1) {
			activity=selfInfoActivity1;
			selfInfo = true;
		}

	@Override
	public void onClick(View view) {
		if (selfInfo) {
			LogUtils.reportControl(activity.getApplicationContext(), "klj241xsdgs-01bk");
			// Resumes the main player paused by SongBroadcastReceiver before leaving, unless it is
			// already playing.
			if (MainActivity.player != null) {
	            if (MainActivity.player. mediaPlayer != null) {
		            if (!MainActivity.player. mediaPlayer.isPlaying()) {
		            	MainActivity.player. mediaPlayer.start();
		            }
		        }
	        }
		}
		activity.finish();
		
	}
}
