/*
 * Plays one of two raw sound clips on the topbar activity's MediaPlayer: message 1 plays
 * R.raw.you, message 2 plays R.raw.meiyou, and other codes are ignored. A request is dropped while
 * the current player is still playing; otherwise the old player is released and replaced.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.tornevel.eagle.R;

import java.io.IOException;

class MediaPlayerHandler extends Handler {
	final NewMusicRuningTopbar1 topbar;

	MediaPlayerHandler(NewMusicRuningTopbar1 topbar) {
		this.topbar = topbar;
	}


	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:  
			if(topbar.mediaPlayer != null && topbar.mediaPlayer.isPlaying()){
				break;
			}

			if(topbar.mediaPlayer != null){
				topbar.mediaPlayer.release();
			}
			topbar.mediaPlayer = MediaPlayer.create(topbar, R.raw.you); 

			if(topbar.mediaPlayer != null){
				// MediaPlayer.create returns an already-prepared player; stop moves it to the
				// stopped state, from which prepare and then start are valid again.
				topbar.mediaPlayer.stop();
			}
			try {
				topbar.mediaPlayer.prepare();
				topbar.mediaPlayer.start(); 
			} catch (IllegalStateException e) {
				// Prepare or start failures are only printed; the new player stays assigned.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}   
			break;  
		case 2:  
			if(topbar.mediaPlayer != null && topbar.mediaPlayer.isPlaying()){
				break;
			}
			if(topbar.mediaPlayer != null){
				topbar.mediaPlayer.release();
			}
			topbar.mediaPlayer = MediaPlayer.create(topbar, R.raw.meiyou); 

			if(topbar.mediaPlayer != null){
				topbar.mediaPlayer.stop();
			}
			try {
				topbar.mediaPlayer.prepare();
				topbar.mediaPlayer.start(); 
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}   
			break;  
		default:
			break;
		} 
	}
}
