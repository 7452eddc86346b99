package com.tornevel.eagle.activity.interact.newsinging;

class ResumePlayRunnable implements Runnable {
	final MainActivity activity;

	ResumePlayRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void run() {
		// currentUrl is read when the runnable runs, not when it is created.
		MainActivity.player.playUrl(MainActivity.currentUrl);
	}
}
