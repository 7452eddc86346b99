/*
 * Handles taps on the school list that SchoolListCallback builds, and reaches the activity through
 * that owning callback. Row 0 returns to grade selection with the current region positions,
 * cengji, schoolLevel and grade. Rows 1 to n save the matching school from the activity's
 * selectedSchool list. Any row beyond them follows the same path as the "no school" link and opens
 * InputSchoolInfoActivity.
 */
package com.tornevel.eagle.activity.home.school;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.util.LogUtils;

class SchoolItemClickListener implements AdapterView.OnItemClickListener {
	final SchoolListCallback parent;

	SchoolItemClickListener(SchoolListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the header row, so schools start at position 1
		if (position > 0 && position < this.parent.activity.selectedSchool.list
				.size() + 1) {
			// Shift back by one to skip the header; for example, with five schools, rows 1 to 5
			// map to list items 0 to 4. This branch does not finish the screen.
			this.parent.activity.saveSchool(this.parent.activity.selectedSchool.list.get(position - 1));
		} else if (position == 0) {

			Intent intent = new Intent();
			intent.putExtra("position1",
					this.parent.activity.provinceIndex);
			intent.putExtra("position2",
					this.parent.activity.cityIndex);
			// This branch reads cengji from the launching intent to decide on position3, but sends
			// the activity's cengji field.
			if (this.parent.activity.getIntent().getExtras()
					.getString("cengji").equals("2"))
				intent.putExtra("position3",
						this.parent.activity.areaIndex);
			intent.putExtra("cengji", this.parent.activity.cengji);

			intent.putExtra("schoolLevel",
					this.parent.activity.schoolLevel);
			intent.putExtra("grade", this.parent.activity.grade);
			intent.setClass(this.parent.activity, SelectGradeActivity.class);
			this.parent.activity.startActivity(intent);
			this.parent.activity.finish();
		} else {
			// Rows past the last school (for example, row 6 with five schools) log the same
			// control tag as NoSchoolClickListener. Here schoolLevel and grade come from the
			// launching intent rather than from activity fields.
			LogUtils.reportControl(
					this.parent.activity,
					"klj-27-SchoolSelection-0-link-t-School-NoSchool");
			Intent intent = new Intent();
			intent.putExtra("schoolLevel", this.parent.activity.getIntent()
					.getExtras().getString("schoolLevel"));
			intent.putExtra("grade", this.parent.activity.getIntent()
					.getExtras().getString("grade"));
			intent.putExtra("position1",
					this.parent.activity.provinceIndex);
			intent.putExtra("position2",
					this.parent.activity.cityIndex);
			if (this.parent.activity.cengji.equals("2"))
				intent.putExtra("position3",
						this.parent.activity.areaIndex);
			intent.putExtra("cengji", this.parent.activity.cengji);
			intent.setClass(this.parent.activity, InputSchoolInfoActivity.class);
			this.parent.activity.startActivity(intent);
			this.parent.activity.finish();
		}
	}
}
