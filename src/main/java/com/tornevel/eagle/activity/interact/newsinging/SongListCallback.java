/*
 * Parses the response body with Gson into a NewMusciListBean, stores it in activity.currentSong,
 * and then sends an empty message 0 to playbackHandler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class SongListCallback extends StringCallback {

	final MainActivity activity;

	SongListCallback(MainActivity activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String s) {
		Log.e("resultgege", s);
		Gson gson = new Gson();
		// The value is assigned before the message is sent, so it is set when code 0 is handled.
		activity.currentSong = gson
				.fromJson(s, NewMusciListBean.class);
		activity.playbackHandler.sendEmptyMessage(0);
	}

}
