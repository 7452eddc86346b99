/*
 * Forwards a delayed retry message to the push library's alias call: a message whose what is 1001
 * and whose obj is the alias string makes the handler call JPush setAliasAndTags with the
 * activity's pushCallback.
 */
package com.tornevel.eagle.activity.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class AliasHandler extends Handler {
	
	final RegisterSetinfoActivityNew activity;

	AliasHandler(RegisterSetinfoActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001 :
			Log.d("", "Set alias in handler.");
			// The cast requires msg.obj to be a String; null is passed for tags, and the result
			// comes back through the activity's pushCallback.
			cn.jpush.android.api.JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null, activity.pushCallback);
			break;
			default :
			Log.i("", "Unhandled msg - " + msg.what);
		}
	}
}
