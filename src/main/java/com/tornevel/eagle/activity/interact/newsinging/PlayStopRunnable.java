package com.tornevel.eagle.activity.interact.newsinging;

	class PlayStopRunnable implements Runnable {
		
		final SelfInfoActivity1 activity;

		PlayStopRunnable(SelfInfoActivity1 selfInfoActivity1) {
			activity=selfInfoActivity1;
		}

		@Override
		public void run() {
			// Plays defaultAudioUrl on the static player shared by all instances of the
			// activity.
			SelfInfoActivity1.player.playUrl(activity.defaultAudioUrl);
		}

	}
