/*
 * Starts activity.stopRunnable on a new thread when a message with what equal to 0 arrives; other
 * messages are ignored.
 */
package com.tornevel.eagle.activity.login;

import android.os.Handler;
import android.os.Message;

class SaveImageStartHandler extends Handler {
	final RegistervalidateActivityNew activity;

	SaveImageStartHandler(RegistervalidateActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			new Thread(activity.stopRunnable).start();
		}
	}
}
