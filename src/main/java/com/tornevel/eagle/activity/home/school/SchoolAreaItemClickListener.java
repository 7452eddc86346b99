/*
 * Handles a tap on an area row, the third region level. With no grade in the launching intent it
 * moves on to SelectGradeActivity; with a grade it goes straight to SelectSchoolActivity and
 * carries the grade and schoolLevel. Both paths pass the area name, the province, city and area
 * positions and cengji "2". This screen always finishes afterwards.
 */
package com.tornevel.eagle.activity.home.school;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SchoolAreaItemClickListener implements AdapterView.OnItemClickListener {
	final SelectSchoolAreaActivity activity;
	
	SchoolAreaItemClickListener(SelectSchoolAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// When a grade is present, schoolLevel must be present too, because toString is called on
		// both.
		if (TextUtils.isEmpty(activity.getIntent().getExtras()
				.getString("grade"))) {
			Intent intent = new Intent();
			intent.putExtra("name", activity.areaNames[position]);
			intent.putExtra("position1", activity.provinceIndex);
			intent.putExtra("position2", activity.cityIndex);
			// The tapped row index becomes position3; for example, the third row is sent as 2.
			intent.putExtra("position3", position);
			intent.putExtra("cengji", "2");
			intent.setClass(activity, SelectGradeActivity.class);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("name", activity.areaNames[position]);
			intent.putExtra("position1", activity.provinceIndex);
			intent.putExtra("position2", activity.cityIndex);
			intent.putExtra("position3", position);
			intent.putExtra("cengji", "2");
			intent.putExtra("grade",
					activity.getIntent().getExtras().getString("grade")
							.toString());
			intent.putExtra("schoolLevel",
					activity.getIntent().getExtras().getString("schoolLevel")
							.toString());
			intent.setClass(activity, SelectSchoolActivity.class);
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
