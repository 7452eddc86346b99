/*
 * Logs the grade-area click, then opens SelectGradeActivity for a result with request code 0. The
 * chosen value comes back through RegisterSetinfoActivityNew's onActivityResult.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.home.school.SelectGradeActivity;
import com.tornevel.eagle.util.LogUtils;

class GradeSelectClickListener implements View.OnClickListener {
	final RegisterSetinfoActivityNew activity;

	GradeSelectClickListener(RegisterSetinfoActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LogUtils.reportControl(activity, "klj-27-ExtraPersonalInformation-0-area-t-Grade");
		Intent intent = new Intent();
		intent.putExtra("cengji", "");
		intent.setClass(activity, SelectGradeActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
