/*
 * Handles every message the same way, whatever its what value: it opens MainActivity and finishes
 * WelcomeActivity, so the welcome screen leaves the back stack.
 */
package com.tornevel.eagle.activity;

import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override public void handleMessage(Message msg) {
		activity.openActivity(MainActivity.class);
		activity.finish();
	}
}
