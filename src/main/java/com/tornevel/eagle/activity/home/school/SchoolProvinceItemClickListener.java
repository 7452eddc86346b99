/*
 * Handles taps on the province list. Row 0 stands for the located province: its trimmed text is
 * matched against the provinces array. Any other row maps to provinces[position - 1]. Both paths
 * copy the grade and schoolLevel extras from the launching intent, add the province and its index,
 * open SelectSchoolCityActivity and finish this screen.
 */
package com.tornevel.eagle.activity.home.school;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SchoolProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final SelectSchoolProvinceActivity activity;

	SchoolProvinceItemClickListener(SelectSchoolProvinceActivity sspa) {
		this.activity = sspa;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == 0) {
			if (!activity.locationView.equals("无法定位")) {
				for (int i = 0; i < activity.provinces.length; i++) {
					// Both sides are trimmed, so stray whitespace in the location text does not
					// block a match, and i is sent as the province index.
					if (activity.provinces[i].toString().trim()
							.equals(activity.locationView.getText().toString().trim())) {
						Intent intent = new Intent();
						intent.putExtra("province", activity.provinces[i]);
						intent.putExtra("position", i);
						intent.putExtra("grade", activity.getIntent().getExtras()
								.getString("grade").toString());
						intent.putExtra("schoolLevel", activity.getIntent()
								.getExtras().getString("schoolLevel")
								.toString());
						intent.setClass(activity,
								SelectSchoolCityActivity.class);
						activity.startActivity(intent);
						activity.finish();
					}
				}
			} else {
				return;
			}
		} else {
			Intent intent = new Intent();
			// Row 0 is the location row, so rows are offset by one: row 3 sends provinces[2] with
			// position 2.
			intent.putExtra("province", activity.provinces[position - 1]);
			intent.putExtra("position", position - 1);
			intent.putExtra("grade", activity.getIntent().getExtras()
					.getString("grade").toString());
			intent.putExtra("schoolLevel", activity.getIntent().getExtras()
					.getString("schoolLevel").toString());
			intent.setClass(activity, SelectSchoolCityActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
