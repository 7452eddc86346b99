/*
 * Click handler on InputSchoolInfoActivity that goes back to grade selection. It copies
 * schoolLevel, grade, the region positions and cengji from the intent that opened this screen into
 * a new intent for SelectGradeActivity. It then finishes this screen so back navigation skips it.
 */
package com.tornevel.eagle.activity.home.school;

import android.content.Intent;
import android.view.View;

class InputSchoolNextListener implements View.OnClickListener {
	final InputSchoolInfoActivity activity;	
	
	InputSchoolNextListener(InputSchoolInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("schoolLevel", activity.getIntent().getExtras().getString("schoolLevel"));
		intent.putExtra("grade", activity.getIntent().getExtras().getString("grade"));
		intent.putExtra("position1", activity.getIntent().getExtras().getInt("position1"));
		intent.putExtra("position2", activity.getIntent().getExtras().getInt("position2"));
		// position3 exists only on the three-level region path, which is marked by cengji "2".
		if(activity.getIntent().getExtras().getString("cengji").equals("2"))
			intent.putExtra("position3", activity.getIntent().getExtras().getInt("position3"));
		intent.putExtra("cengji", activity.getIntent().getExtras().getString("cengji"));
		intent.setClass(activity, SelectGradeActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
