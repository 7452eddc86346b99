/*
 * Timer task for MusicPlayer. It cancels and nulls the timer once mediaPlayer is null, and
 * otherwise signals progressHandler while playing with seekBar released.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final MusicPlayer player;
	ProgressTimerTask(MusicPlayer player){super();this.player=player;}
	@Override
	public void run() {    
	if( player.mediaPlayer == null ){
		player.timer.cancel();
	player.timer = null;
	} else if ( player.mediaPlayer.isPlaying() && !player.seekBar.isPressed() ) {
	player.progressHandler.sendEmptyMessage(0);
	}
	}
}
