/*
 * Relays a song broadcast to MainActivity, first updateSongWatched with the id, then startPlayback
 * with the song and play paths.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A song picked on a news page ("音乐广播", extras songPath, playPath and id) plays on the song page; an id of
 * "-1" plays it without marking it watched.
 */
class MusicReceiver extends BroadcastReceiver {
	final MainActivity activity;

	MusicReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String playPath = intent.getStringExtra("playPath");
		String songPath = intent.getStringExtra("songPath");
		// The constant is on the left, so a missing id (null) counts as not "-1" and is still
		// passed on.
		if (!"-1".equals(intent.getStringExtra("id"))) {
			activity.updateSongWatched(intent.getStringExtra("id"));
		}
		// Playback starts whatever the id holds.
		activity.startPlayback(songPath, playPath);
	}
}
