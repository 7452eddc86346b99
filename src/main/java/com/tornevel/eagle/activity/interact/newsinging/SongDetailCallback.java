/*
 * Parses the response body with Gson into a NewMusciListItem2Bean, stores it as
 * MainActivity.currentSong, and then sends code 5 to loadingHandler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class SongDetailCallback extends StringCallback {

	final MainActivity activity;

	SongDetailCallback(MainActivity activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String s) {
		Log.e("resultgege", s);
		Gson gdetail = new Gson();
		// The song is stored before the message is sent, so it is in place when code 5 is handled.
		MainActivity.currentSong = gdetail
				.fromJson(s, NewMusciListItem2Bean.class);
		activity.loadingHandler.sendEmptyMessage(5);

	}

}
