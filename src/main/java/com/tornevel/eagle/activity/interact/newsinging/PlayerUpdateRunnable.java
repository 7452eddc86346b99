package com.tornevel.eagle.activity.interact.newsinging;

class PlayerUpdateRunnable implements Runnable {
	final SingingController player;
	PlayerUpdateRunnable(SingingController player){super();this.player=player;}
	/**
	 * One tick of the SingingController update chain.
	 */
	public void run() {
		player.updateProgress();
	}
}
