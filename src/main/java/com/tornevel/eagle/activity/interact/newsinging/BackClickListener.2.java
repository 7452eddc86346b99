package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

	class BackClickListener implements View.OnClickListener {

		final SelfInfoActivity1 activity;

		BackClickListener(SelfInfoActivity1 selfInfoActivity1) {
			activity=selfInfoActivity1;
		}

		@Override
		public void onClick(View arg0) {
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
			
			activity.finish();
		}
	}
