/*
 * Opens NicknameEditActivity with the current nickname, after logging a tracking event.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class NicknameClickListener implements View.OnClickListener {
	
	final RegisterSetinfoActivityNew activity;

	NicknameClickListener(RegisterSetinfoActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		/**
		 * 打点
		 */
		LogUtils.reportControl(activity, "klj-27-ExtraPersonalInformation-0-area-t-Nickname");
		Intent intent = new Intent();
		intent.setClass(activity,
				NicknameEditActivity.class);
		// The current nickname goes in the "name" extra. The row changes only when
		// NicknameChangeReceiver later gets the "修改昵称" broadcast.
		intent.putExtra("name", activity.nameItem.valueText);
		activity.startActivity(intent);

	}
}
