/*
 * A network string callback that only logs the response body under the tag resultgege; the
 * DialogMessageCallback is passed straight to the superclass.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class LogResponseCallback extends StringCallback {

	final MainActivity activity;

	LogResponseCallback(MainActivity activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String s) {
		Log.e("resultgege", s);
	}

}
