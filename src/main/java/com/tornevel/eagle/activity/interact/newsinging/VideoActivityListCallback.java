/*
 * Parses a successful response into a NewMusciListBean with Gson and stores it as the
 * VideoActivity's musicList. It then sends message 0 to that activity's handler; storing first
 * means the handler sees the new list.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class VideoActivityListCallback extends StringCallback {

	final VideoActivity activity;

	VideoActivityListCallback(VideoActivity activity, DialogMessageCallback dialogCallback) {
		super(dialogCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String result) {
		Log.e("resultgege", result);
		Gson gson = new Gson();
		activity.musicList = gson.fromJson(result, NewMusciListBean.class);
		activity.handler.sendEmptyMessage(0);
	}
}
