/*
 * Broadcast receiver for the subscribe screen that compares the intent action against two fixed
 * action names and, for either one, reads the leixing and orderType string extras.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CommonSubscribeReceiver extends BroadcastReceiver {
	final CommonScheduleSubscribeActivity activity;

	CommonSubscribeReceiver(CommonScheduleSubscribeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("订阅状态")) {
			String leixing = intent.getStringExtra("leixing");
			String orderType = intent.getStringExtra("orderType");
		}
		if (action.equals("取消订阅")) {
			String leixing = intent.getStringExtra("leixing");
			String orderType = intent.getStringExtra("orderType");
		}
	}
}
