/*
 * Checks the set-info form in a fixed order: head icon, name, gender, then grade and school level.
 * It shows the prompt for the first missing item and stops there. Only a complete form logs the
 * Complete event and calls submitRegistration.
 */
package com.tornevel.eagle.activity.login;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class SubmitInfoClickListener implements View.OnClickListener {
	final RegisterSetinfoActivityNew activity;

	SubmitInfoClickListener(RegisterSetinfoActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.headIcon.getDrawable() == null) {
			activity.show("请设置头像！");
		} else if (activity.nameItem.valueText.equals("")) {
			activity.show("请填写名字！");
		} else if (activity.gender.equals("")) {
			activity.show("请选择性别！");
		} else if (activity.grade.equals("") || activity.schoolLevel.equals("")) {
			activity.show("请填写年级！");
		} else {
			LogUtils.reportControl(activity, "klj-27-ExtraPersonalInformation-0-btn-t-Complete");
			activity.submitRegistration();
		}
	}
}
