/*
 * Handler that copies the activity's pending music url into its current url and saves it in
 * preferences.
 */
package com.tornevel.eagle.activity.interact;

import android.os.Handler;
import android.os.Message;

import com.tornevel.eagle.common.PreferenceUtil;

class MusicUrlHandler extends Handler{
	final RankingMusicActivity activity;
	
	MusicUrlHandler(RankingMusicActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The message's what value is not checked, so any message sent here triggers the copy.
		activity.musicUrl = activity.pendingUrl;
		PreferenceUtil.putString("musciurl", activity.musicUrl);
	}
}
