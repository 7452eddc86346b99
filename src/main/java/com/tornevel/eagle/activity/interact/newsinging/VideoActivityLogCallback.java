/*
 * Callback whose success path only writes the response body to the error log. It changes nothing
 * on the VideoMainActivity it holds.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class VideoActivityLogCallback extends StringCallback {

	final VideoMainActivity activity;

	VideoActivityLogCallback(VideoMainActivity activity, DialogMessageCallback dialogCallback) {
		super(dialogCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String result) {
		Log.e("resultgege", result);
	}
}
