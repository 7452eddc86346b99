/*
 * A Runnable that hands the task's audio URL to the activity's player.
 */
package com.tornevel.eagle.activity.kindergarten;

/**
 * Loads and plays the question's audio off the UI thread.
 */
class QuesThreeLoadRunnable implements Runnable {
	final KindergartenQuesThree activity;

	QuesThreeLoadRunnable(KindergartenQuesThree activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The task must already be set on the activity when this runs.
		activity.player.playUrl(activity.task.task.musicPath);
	}
}
