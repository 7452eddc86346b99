/*
 * Runs after a listed school is saved. It shows a star toast or the inherited message, then
 * broadcasts the SELECT_SCHOOL action with the name and id of the school given to the constructor
 * and the activity's grade, and closes SelectSchoolActivity.
 */
package com.tornevel.eagle.activity.home.school;

import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.SchoolBean;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.JsonUtils;

class SchoolSelectCallback extends StringCallback {
	final SelectSchoolActivity activity;

	private final SchoolBean school;
	
	SchoolSelectCallback(SelectSchoolActivity activity, DialogMessageCallback parent,
			SchoolBean school) {
		super(parent);
		this.activity = activity;
		this.school = school;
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
		intent.putExtra("school_desc",
				school.school_name.toString());
		// Both school_name and id must be non-null, because toString is called on each.
		intent.putExtra("school", school.id.toString());
		intent.putExtra("grade", activity.grade);
		activity.sendBroadcast(intent);
		activity.finish();

	}
}
