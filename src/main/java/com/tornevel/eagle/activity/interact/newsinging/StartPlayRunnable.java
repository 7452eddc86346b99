package com.tornevel.eagle.activity.interact.newsinging;

class StartPlayRunnable implements Runnable {
	final MainActivity activity;

	StartPlayRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void run() {
		// currentUrl is read when the runnable runs, not when it is created.
		MainActivity.player.playUrl(activity.currentUrl);
	}
}
