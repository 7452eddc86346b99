/*
 * Click handler that opens SelectGradeActivity from the school list. It passes the current
 * province and city indexes, the area index when the launching cengji is "2", and schoolLevel,
 * grade and cengji. Unlike the other navigation handlers, it leaves the school screen open
 * underneath.
 */
package com.tornevel.eagle.activity.home.school;

import android.content.Intent;
import android.view.View;

/** 选择年级 */
class SelectSchoolGradeListener implements View.OnClickListener{
	final SelectSchoolActivity activity;

	SelectSchoolGradeListener(SelectSchoolActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.putExtra("position1", activity.provinceIndex);
		intent.putExtra("position2", activity.cityIndex);
		
		if(activity.getIntent().getExtras().getString("cengji").equals("2"))
			intent.putExtra("position3", activity.areaIndex);

		intent.putExtra("schoolLevel", activity.schoolLevel);
		intent.putExtra("grade", activity.grade);
		intent.putExtra("cengji", activity.cengji);
		intent.setClass(activity, SelectGradeActivity.class);
		activity.startActivity(intent);
	}
}
