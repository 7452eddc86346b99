/*
 * Handles a tap on the avatar by logging a tracking event and then handing off to the activity's
 * changeIcon.
 */
package com.tornevel.eagle.activity.login;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class AvatarClickListener implements View.OnClickListener {
	
	final RegisterSetinfoActivityNew activity;

	AvatarClickListener(RegisterSetinfoActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		/**
		 * 打点
		 */
		LogUtils.reportControl(activity, "klj-27-ExtraPersonalInformation-0-area-t-Avatar");
		activity.changeIcon();
	}
}
