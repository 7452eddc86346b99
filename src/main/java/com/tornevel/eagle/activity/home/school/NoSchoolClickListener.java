/*
 * Handles the "no school" link on SelectSchoolActivity. It logs the click, then opens
 * InputSchoolInfoActivity with the current schoolLevel, grade, province and city indexes, the area
 * index when cengji is "2", and cengji itself, and closes the list screen.
 */
package com.tornevel.eagle.activity.home.school;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class NoSchoolClickListener implements View.OnClickListener {
	final SelectSchoolActivity activity;

	NoSchoolClickListener(SelectSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity,
				"klj-27-SchoolSelection-0-link-t-School-NoSchool");
		Intent intent = new Intent();
		intent.putExtra("schoolLevel", activity.schoolLevel);
		intent.putExtra("grade", activity.grade);
		intent.putExtra("position1", activity.provinceIndex);
		intent.putExtra("position2", activity.cityIndex);
		// Here cengji is read from the activity field, not from the launching intent.
		if (activity.cengji.equals("2"))
			intent.putExtra("position3", activity.areaIndex);
		intent.putExtra("cengji", activity.cengji);
		intent.setClass(activity, InputSchoolInfoActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
