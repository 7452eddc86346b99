/*
 * Plays activity.videoUrl through the activity's player. The URL is read when the runnable runs,
 * not when it is created.
 */
package com.tornevel.eagle.activity.interact.newsinging;

class VideoMainDelayedPlayRunnable implements Runnable {

	final VideoMainActivity activity;

	VideoMainDelayedPlayRunnable(VideoMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.player.playUrl(activity.videoUrl);
	}
}
