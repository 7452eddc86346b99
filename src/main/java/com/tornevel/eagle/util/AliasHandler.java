/*
 * Runs on the main looper. For message code 1001, whose obj is an alias string, it asks JPush to
 * set that alias with no tags and reports the result to NetworkUtils.aliasCallback. Any other code
 * is only logged.
 */
package com.tornevel.eagle.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tornevel.eagle.common.EagleApplication;

class AliasHandler extends Handler {

	AliasHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			Log.d("", "Set alias in handler.");
			cn.jpush.android.api.JPushInterface.setAliasAndTags(EagleApplication.getInstance(), (String) msg.obj, null,
					NetworkUtils.aliasCallback);
			break;
		default:
			Log.i("", "Unhandled msg - " + msg.what);
		}
	}
	
}
