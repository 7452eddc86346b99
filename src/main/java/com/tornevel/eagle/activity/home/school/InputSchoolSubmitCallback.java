/*
 * Runs after a typed-in school is submitted. It shows a star toast or the inherited message, then
 * broadcasts the SELECT_SCHOOL action with the typed name, an empty school id and the grade from
 * the launching intent, and closes the input screen.
 */
package com.tornevel.eagle.activity.home.school;

import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.JsonUtils;

class InputSchoolSubmitCallback extends StringCallback {
	final InputSchoolInfoActivity activity;
	
	InputSchoolSubmitCallback(InputSchoolInfoActivity activity, DialogMessageCallback parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	public void onData(String strMsg) {

		String star = JsonUtils.optJsonString(strMsg, "star");
		if (!TextUtils.isEmpty(star) && !"0".equals(star)) {
			DialogUtils.showStarToast(activity, star, activity.getToast());
		} else {
			activity.show(msg);
		}
		
		Intent intent = new Intent("com.tornevel.eagle.action.SELECT_SCHOOL");
		intent.putExtra("school_desc", activity.schoolNameInput.getText().toString());
		// A typed-in school has no id, so strSchool is sent empty; SchoolSelectCallback sends a
		// "school" id for listed schools instead.
		intent.putExtra("strSchool", "");
		intent.putExtra("grade",  activity.getIntent().getExtras().getString("grade"));
		activity.sendBroadcast(intent);
		activity.finish();

	}
}
