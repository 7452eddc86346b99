/*
 * A Handler that finishes the confirm screen on every message, whatever its what or content. It
 * must be created on a thread that has a Looper.
 */
package com.tornevel.eagle.activity.home.shop;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the payment screen's answer; the confirm screen then closes.
 */
class PayCallback extends Handler {

	final GoodsConfirmActivity activity;

	PayCallback(GoodsConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.finish();
	}
}
