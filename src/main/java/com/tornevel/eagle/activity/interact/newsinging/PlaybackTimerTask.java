/*
 * Timer task for LocalMusicPlayer. Once the player is null it cancels and nulls the shared timer;
 * while the player is playing and seekBar is not pressed, it sends message 0 to progressHandler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import java.util.TimerTask;

class PlaybackTimerTask extends TimerTask {
	final LocalMusicPlayer player;
	PlaybackTimerTask(LocalMusicPlayer player){super();this.player=player;}
	@Override
	public void run() {
	if( player.mediaPlayer == null ){
	player.timer.cancel();
	player.timer = null;
	}else if( player.mediaPlayer.isPlaying() && !player.seekBar.isPressed() )
	{
		player.progressHandler.sendEmptyMessage(0);
	}
	}
}
