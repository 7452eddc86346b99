package com.tornevel.eagle.activity.interact.newsinging;

class PlayerUpdateRunnable implements Runnable {
	final BackgroundPlayer player;
	PlayerUpdateRunnable(BackgroundPlayer player){super();this.player=player;}
	/**
	 * One tick of the BackgroundPlayer update chain.
	 */
	public void run() {
		player.updateProgress();
	}
}
