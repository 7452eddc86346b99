/*
 * Parses the profile response with Gson into NewMusciSelfBean and spreads its parts over
 * SelfInfoActivity1's fields.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.NewMusciSelfBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

/**
 * Stores the kid's details and lists, then has the handler fill the profile (message 0).
 */
class SelfInfoCallback extends StringCallback {
	final SelfInfoActivity1 activity;

	SelfInfoCallback(SelfInfoActivity1 activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String result) {
		Log.e("resultgege", result);
		activity.selfBean = new Gson().fromJson(result, NewMusciSelfBean.class);
		activity.selfItemBean = activity.selfBean.singerInfo;
		// selfList2 is static, so the song list is shared by every instance of the activity and
		// stays after it closes.
		SelfInfoActivity1.selfList2 = activity.selfBean.songList;
		activity.self3List = activity.selfBean.videosList;
		// The views are filled by the handler, which reads the fields set above, so they must be
		// assigned before this message is sent.
		activity.handler.sendEmptyMessage(0);
	}
}
