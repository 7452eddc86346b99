/*
 * Handles messages on the activity's thread. Code 5 replays the song held in
 * MainActivity.currentSong. Code 1 fades the news panel out, starts a fresh InfoNews activity for
 * the selected tab, puts its decor view into the container in place of the old one, and fades it
 * in. All other codes are ignored.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class ActivitySwitchHandler extends Handler {

	final MainActivity activity;

	ActivitySwitchHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 5: {
			String playPath = MainActivity.currentSong.playPath;
			String songPath = MainActivity.currentSong.songPath;

			// The song plays only when the player already has a media player; otherwise code 5
			// does nothing.
			if (MainActivity.player.mediaPlayer != null) {

				activity.resumeFlag = true;
				activity.pausedFlag = true;
				activity.useAltLoader = false;
				activity.playSong(songPath, playPath);

			}
			break;
		}
		case 1:

			new ViewAnimator2().fadeOut(activity.newsView, 1000, 100);
			// riqi is the selected tab's text with every 期 removed. It is sent as the extra and
			// also prefixes the local activity id.
			String riqi = ((TextView) activity.tabViews.get(activity.tabIndex))
					.getText().toString().replace("期", "");
			Intent intent = new Intent(activity, InfoNews.class);
			intent.putExtra("riqi", riqi);
			intent.setClass(activity, InfoNews.class);
			// The post-increment of newsCounter gives each start its own id; for example, riqi
			// "0501" with counter 3 yields "05013".
			activity.newsView = activity.getLocalActivityManager()
					.startActivity(riqi + activity.newsCounter++, intent)
					.getDecorView();
			activity.newsContainer.removeAllViews();
			activity.newsContainer.addView(activity.newsView,
					activity.newsLayoutParams);
			new ViewAnimator2().fadeIn(activity.newsView, 1000, 100);
			break;

		default:
			break;
		}
	}

}
