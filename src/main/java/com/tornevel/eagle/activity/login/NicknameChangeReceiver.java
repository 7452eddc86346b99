/*
 * Updates the nickname row when a broadcast with the action "修改昵称" arrives. It copies the name
 * extra into nameItem and redraws it.
 */
package com.tornevel.eagle.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NicknameChangeReceiver extends BroadcastReceiver {
	
	final RegisterSetinfoActivityNew activity;

	NicknameChangeReceiver(RegisterSetinfoActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String receiverstr = intent.getAction(); // 可以过滤各种条件
		// Broadcasts with any other action are ignored. The action is compared as a literal
		// string, so the sender must use exactly "修改昵称".
		if (receiverstr.equals("修改昵称")) {

			activity.nameItem.valueText = intent.getStringExtra("name");
			activity.nameItem.updateView();
		}
	}
}
