/*
 * Plays a bundled sound clip on message 1 (R.raw.you) or message 2 (R.raw.meiyou), unless the
 * topbar's player is already playing. Before that, any previous player is released and replaced by
 * a new one created for the chosen clip, and then it is started.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.tornevel.eagle.R;

import java.io.IOException;

class Topbar4MusicHandler extends Handler {
	final NewMusicRuningTopbar4 topbar;
	Topbar4MusicHandler(NewMusicRuningTopbar4 topbar) {
		this.topbar = topbar;
	}
	@Override
	public void handleMessage(Message msg) {
		// Any other what value is ignored.
		switch (msg.what) {
		case 1:
			// A clip that is playing is not interrupted, so a message that arrives during playback
			// is dropped.
			if (!(topbar.mediaPlayer != null && topbar.mediaPlayer.isPlaying())) {
				if (topbar.mediaPlayer != null) {
					topbar.mediaPlayer.release();
				}
				// MediaPlayer.create returns a player that is already prepared; stop followed by
				// prepare puts it back into a startable state.
				topbar.mediaPlayer = MediaPlayer.create(topbar, R.raw.you);
				if (null != topbar.mediaPlayer) {
					topbar.mediaPlayer.stop();
				}
				try {
					topbar.mediaPlayer.prepare();
					topbar.mediaPlayer.start();
				} catch (IllegalStateException e) {
					// Errors are only printed, and the clip is skipped.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if (!(topbar.mediaPlayer != null && topbar.mediaPlayer.isPlaying())) {
				if (topbar.mediaPlayer != null) {
					topbar.mediaPlayer.release();
				}
				topbar.mediaPlayer = MediaPlayer.create(topbar, R.raw.meiyou);
				if (null != topbar.mediaPlayer) {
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
			}
			break;
		}
	}

};
