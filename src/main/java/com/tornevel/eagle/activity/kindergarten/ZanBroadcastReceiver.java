/*
 * Receives praise broadcasts while registered with KindergartenInfoZan and hands the kid's id to
 * that activity.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards the "点赞广播" broadcast's id to praiseKid.
 */
class ZanBroadcastReceiver extends BroadcastReceiver {
	final KindergartenInfoZan activity;

	ZanBroadcastReceiver(KindergartenInfoZan activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is matched exactly; the "id" extra is passed as is and is null when absent.
		if (intent.getAction().equals("点赞广播")) {
			activity.praiseKid(intent.getStringExtra("id"));
		}
	}
}
