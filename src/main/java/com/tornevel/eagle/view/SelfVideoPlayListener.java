/*
 * Plays a user's own video in an external viewer. It first pauses any audio playing in the two
 * activities that hold static players.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevel.eagle.activity.interact.newsinging.MainActivity;
import com.tornevel.eagle.activity.interact.newsinging.SelfInfoActivity1;

class SelfVideoPlayListener implements View.OnClickListener {
	final SelfMusicItemView owner;

	SelfVideoPlayListener(SelfMusicItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Each check is null-guarded, because either activity's player may not exist or may hold
		// no MediaPlayer.
		if (MainActivity.player != null
				&& MainActivity.player.mediaPlayer != null
				&& MainActivity.player.mediaPlayer.isPlaying()) {
			MainActivity.player.pause();
		}
		if (SelfInfoActivity1.player != null
				&& SelfInfoActivity1.player.mediaPlayer != null
				&& SelfInfoActivity1.player.mediaPlayer.isPlaying()) {
			SelfInfoActivity1.player.pause();
		}
		Intent in = new Intent("com.cooliris.media.MovieView");
		// This replaces the action given to the constructor, so the intent resolves only through
		// ACTION_VIEW together with the data and type below.
		in.setAction(Intent.ACTION_VIEW);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.setDataAndType(Uri.parse(owner.item.videoPath), "video/* ");
		owner.context.startActivity(in);

	}

}
