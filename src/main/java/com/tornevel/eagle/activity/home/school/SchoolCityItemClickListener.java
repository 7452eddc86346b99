/*
 * Handles a tap on a city row. When the activity's hasAreas flag is true, it sends cengji "1" and
 * opens grade selection if no grade was passed in, or school selection if one was. When hasAreas
 * is false, it opens SelectSchoolAreaActivity with cengji "2" so an area is picked next. Every
 * path passes the province name, the tapped city name and the province and city positions, then
 * finishes this screen.
 */
package com.tornevel.eagle.activity.home.school;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SchoolCityItemClickListener implements AdapterView.OnItemClickListener {
	final SelectSchoolCityActivity activity;

	SchoolCityItemClickListener(SelectSchoolCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.hasAreas) {
			if (TextUtils.isEmpty(activity.getIntent().getExtras()
					.getString("grade"))) {
				Intent intent = new Intent();
				intent.putExtra("province",
						activity.getIntent().getStringExtra("province"));
				intent.putExtra("city", activity.cityNames[position]);
				// The tapped row index is the city position; for example, row index 4 is sent as
				// position2 = 4.
				intent.putExtra("position2", position);
				intent.putExtra("position1", activity.provinceIndex);
				intent.putExtra("cengji", "1");
				intent.setClass(activity, SelectGradeActivity.class);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.putExtra("province",
						activity.getIntent().getStringExtra("province"));
				intent.putExtra("city", activity.cityNames[position]);
				intent.putExtra("position2", position);
				intent.putExtra("position1", activity.provinceIndex);
				intent.putExtra("cengji", "1");
				intent.putExtra("grade", activity.getIntent().getExtras()
						.getString("grade"));
				// schoolLevel must be in the extras whenever grade is, since toString is called on
				// it.
				intent.putExtra(
						"schoolLevel",
						activity.getIntent().getExtras()
								.getString("schoolLevel").toString());
				intent.setClass(activity, SelectSchoolActivity.class);
				activity.startActivity(intent);
			}
		} else {
			Intent intent = new Intent();
			intent.putExtra("province",
					activity.getIntent().getStringExtra("province"));
			intent.putExtra("city", activity.cityNames[position]);
			intent.putExtra("position2", position);
			intent.putExtra("position1", activity.provinceIndex);
			// On this path grade and schoolLevel must both be in the extras, because toString is
			// called on each, even though the next screen is only the area list.
			intent.putExtra("cengji", "2");
			intent.putExtra("grade", activity.getIntent().getExtras()
					.getString("grade").toString());
			intent.putExtra(
					"schoolLevel",
					activity.getIntent().getExtras().getString("schoolLevel")
							.toString());
			intent.setClass(activity, SelectSchoolAreaActivity.class);
			activity.startActivity(intent);
		}
		activity.finish();

	}
}
