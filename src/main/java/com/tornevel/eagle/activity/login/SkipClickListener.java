/*
 * Logs the skip event. When the loginType extra is "1" it submits a login, and any other value
 * finishes the login flow directly.
 */
package com.tornevel.eagle.activity.login;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class SkipClickListener implements View.OnClickListener {
	final RegisterSetinfoActivityNew activity;

	SkipClickListener(RegisterSetinfoActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj-27-ExtraPersonalInformation-0-link-t-Skip");
		// The extra is compared as a string; for example loginType "2" goes to finishLogin.
		if (activity.getIntent().getStringExtra("loginType").equals("1")) {
			activity.submitLogin();
		} else {
			activity.finishLogin();
		}
	}
}
