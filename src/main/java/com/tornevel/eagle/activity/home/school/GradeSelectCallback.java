/*
 * Handles the server's reply after a grade is saved on SelectGradeActivity: it shows a star toast
 * or a message, then routes on the "cengji" extra the screen was opened with. For "-2" it hands
 * the grade and schoolLevel back as a RESULT_OK result. Otherwise it copies the region positions
 * forward and, only for the grade "幼儿园" (kindergarten), opens InputSchoolInfoActivity. The
 * activity finishes on every path.
 */
package com.tornevel.eagle.activity.home.school;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.JsonUtils;

class GradeSelectCallback extends StringCallback {
	final SelectGradeActivity activity;
	
	GradeSelectCallback(SelectGradeActivity activity, DialogMessageCallback parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	public void onData(String strMsg) {

		// A non-empty star value other than "0" is shown as a star toast; an empty or "0" star
		// shows the inherited msg instead.
		String star = JsonUtils.optJsonString(strMsg, "star");
		if (!TextUtils.isEmpty(star) && !"0".equals(star)) {
			DialogUtils.showStarToast(activity, star, activity.getToast());
		} else {
			activity.show(msg);
		}
		
		// The launching intent must carry a "cengji" string, because equals is called on it
		// directly.
		if (activity.getIntent().getExtras().getString("cengji")
				.equals("-2")) {
			Intent intent = new Intent();
			// Both "name" and "grade" carry the same selected grade name.
			intent.putExtra("name",
					activity.selectedGradeName.toString());
			intent.putExtra("schoolLevel",
					activity.schoolLevel.toString());
			intent.putExtra("grade",
					activity.selectedGradeName.toString());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			Intent intent = new Intent();
			
			intent.putExtra("schoolLevel",
					activity.schoolLevel.toString());
			intent.putExtra("grade",
					activity.selectedGradeName.toString());
			intent.putExtra("position1", activity.getIntent()
					.getExtras().getInt("position1"));
			intent.putExtra("position2", activity.getIntent()
					.getExtras().getInt("position2"));
			// The area index in position3 is forwarded only when cengji is "2"; with "1" only the
			// province and city positions go along.
			if (activity.getIntent().getExtras()
					.getString("cengji").equals("2"))
				intent.putExtra("position3", activity.getIntent()
						.getExtras().getInt("position3"));
			intent.putExtra("cengji", activity.getIntent()
					.getExtras().getString("cengji"));
			// For any other grade this branch starts nothing, and the screen just closes below.
			if (activity.selectedGradeName.toString().equals(
					"幼儿园")) {
				intent.setClass(activity,
						InputSchoolInfoActivity.class);
				activity.startActivity(intent);
			}
		}

		activity.finish();
	}
}
