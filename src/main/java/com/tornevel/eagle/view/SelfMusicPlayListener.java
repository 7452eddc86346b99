/*
 * Handles the play button of a song row. It reports the tap tagged with the song id, then
 * broadcasts the song id and name for a player elsewhere to pick up.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class SelfMusicPlayListener implements View.OnClickListener {
	final SelfMusicItemView owner;

	SelfMusicPlayListener(SelfMusicItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(owner.getContext(), "klj241xsdgs-pl"
				+ owner.item.songId);
		Intent intent = new Intent("个人广播音乐2");
		intent.putExtra("songid", owner.item.songId);
		intent.putExtra("songname", owner.item.songName);
		owner.getContext().sendBroadcast(intent);
	}

}
