/*
 * onData ignores the result, leaving any dialog or error handling to the StringCallback base and
 * its DialogMessageCallback.
 */
package com.tornevel.eagle.activity.login;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class SilentCallback extends StringCallback {
	final RegistervalidateActivity activity;

	SilentCallback(RegistervalidateActivity activity, DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.activity = activity;
	}

	@Override
	public void onData(String result) {
	}
}
