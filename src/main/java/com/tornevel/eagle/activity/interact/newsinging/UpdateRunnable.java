/*
 * One tick of MusicPlayer's loop; updateProgress decides whether another UpdateRunnable is posted
 * a second later.
 */
package com.tornevel.eagle.activity.interact.newsinging;

class UpdateRunnable implements Runnable {
	final MusicPlayer player;
	UpdateRunnable(MusicPlayer player){super();this.player=player;}
	public void run() {
		player.updateProgress();
	}
}
