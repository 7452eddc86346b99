/*
 * Plays a sound from a raw resource and then loads the quiz entry when a logged-in user taps the
 * live-mode play button.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.media.MediaPlayer;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;

import java.io.IOException;

/**
 * 直播事件
 */
class LivePlayClickListener implements View.OnClickListener {

	final MessageHandler owner;
	LivePlayClickListener(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(owner.activity, "klj271xsdsy-02live1");
		boolean isLogin = AppUtils.checkLogin(owner.activity);
		// A user who is not logged in gets no sound and no quiz load.
		if (isLogin) {
			if (owner.activity.mediaPlayer != null && owner.activity.mediaPlayer.isPlaying()) {
				owner.activity.mediaPlayer.pause();
			}
			// The previous player is released before the field is replaced, so its native
			// resources are not held.
			if (owner.activity.mediaPlayer != null) {
				owner.activity.mediaPlayer.release();
			}
			owner.activity.mediaPlayer = MediaPlayer.create(owner.activity, R.raw.newsingzhiboyao);
			// MediaPlayer.create returns a player that is already prepared. Calling stop and then
			// prepare returns it to the prepared state, so start plays from the beginning.
			if (owner.activity.mediaPlayer != null) {
				owner.activity.mediaPlayer.stop();
			}
			try {
				owner.activity.mediaPlayer.prepare();
				owner.activity.mediaPlayer.start();

			} catch (IllegalStateException e) {

				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			}

			// Playback exceptions are only logged, and loadQuizEntry still runs afterwards.
			owner.activity.loadQuizEntry();
		}
	}
}
