package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards the "点赞广播" broadcast's id to praiseKids. All other actions are ignored.
 */
class InfoZanCheerReceiver extends BroadcastReceiver {

	final InfoZan infoZan;

	InfoZanCheerReceiver(InfoZan infoZan) {
		this.infoZan = infoZan;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("点赞广播")) {
			infoZan.praiseKids(intent.getStringExtra("id"));
		}
	}
}
