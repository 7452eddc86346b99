/*
 * Logs the Tips event and plays the registration tips clip on click. A clip still playing is
 * paused, then a new MediaPlayer is created, stopped and prepared again before starting.
 * IllegalStateException and IOException from those steps are printed and swallowed, leaving the
 * clip silent.
 */
package com.tornevel.eagle.activity.login;

import android.media.MediaPlayer;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

import java.io.IOException;

class TipsAudioClickListener implements View.OnClickListener {
	final RegistervalidateActivityNew activity;

	TipsAudioClickListener(RegistervalidateActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj-27-RegistrationPage-0-area-t-Tips");
		if (activity.player != null && activity.player.isPlaying()) {
			activity.player.pause();
		}
		activity.player = MediaPlayer.create(activity, R.raw.pegistrationpage_tips);
		if (activity.player != null) {
			activity.player.stop();
		}
		try {
			activity.player.prepare();
			activity.player.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
