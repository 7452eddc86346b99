/*
 * Handles the download button of a SelfMusicItemView. It reports the tap tagged with the song id,
 * then broadcasts that id so that a receiver elsewhere can start the download.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class SelfMusicDownloadListener implements View.OnClickListener {
	final SelfMusicItemView owner;

	SelfMusicDownloadListener(SelfMusicItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(owner.getContext(), "klj241xsdgs-dl"
				+ owner.item.songId);
		Intent intent = new Intent("个人广播下载");
		intent.putExtra("songid", owner.item.songId);
		owner.getContext().sendBroadcast(intent);
	}

}
