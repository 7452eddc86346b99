/*
 * Runnable that, when run, plays the activity's defaultAudioUrl on the static player shared
 * through SelfInfoActivity1.
 */
package com.tornevel.eagle.activity.interact.newsinging;

	class PlayStartRunnable implements Runnable {
		
		final SelfInfoActivity1 activity;
		
		PlayStartRunnable(SelfInfoActivity1 selfInfoActivity1) {
			activity=selfInfoActivity1;
		}

		@Override
		public void run() {
			SelfInfoActivity1.player.play(activity.defaultAudioUrl);
		}

	}
