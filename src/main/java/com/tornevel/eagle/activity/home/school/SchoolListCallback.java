/*
 * Receives the school list for SelectSchoolActivity. onSuccess checks the JSON envelope and passes
 * the body to onData only when success is true or absent and errorMessage is empty. Otherwise it
 * reports msg, or a server-busy default, through onFailure. onData parses the body with Gson into
 * selectedSchool, rebuilds the schools rows and installs a new adapter and
 * SchoolItemClickListener.
 */
package com.tornevel.eagle.activity.home.school;

import android.text.TextUtils;

import com.tornevel.eagle.adapter.ClassSelectAdapter;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.SchoolClass;
import com.tornevel.eagle.model.SchoolsBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SchoolListCallback extends StringCallback {
	final SelectSchoolActivity activity;
	
	SchoolListCallback(SelectSchoolActivity activity, DialogMessageCallback parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String strMsg) {
		try {
			JSONObject json = new JSONObject(strMsg);
			// A reply without a success field counts as successful: {"list":[]} goes on to onData,
			// while {"success":false} goes to onFailure.
			boolean success = json.optBoolean("success", true);
			String errorMessage = json.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onData(strMsg);
			} else {
				onFailure(json.optString("msg", "服务器繁忙，请稍后再试！"));
			}
		} catch (JSONException e) {
			// Malformed JSON shows a fixed "returned data error" message instead of calling
			// onFailure.
			activity.show("服务器返回数据出错！");
			e.printStackTrace();
		}
	}

	@Override
	public void onData(String strMsg) {
		// Cleared first so that a reload replaces the rows rather than appending to them.
		activity.schools.clear();

		Gson gson;gson=new Gson();
		activity.selectedSchool = gson.fromJson(strMsg, SchoolsBean.class);
		// With no list in the reply, schools stays empty and no new adapter or listener is set.
		if(activity.selectedSchool.list != null){
			for (int i = 0; i < activity.selectedSchool.list.size(); i++) {
				activity.schools.add(new SchoolClass(activity.selectedSchool.list
						.get(i).school_name, false, false));
				
			}
			// Each school becomes a row with both flags false, in the same order as
			// selectedSchool.list; SchoolItemClickListener relies on that order to map rows back.
			activity.schoolAdapter = new ClassSelectAdapter(activity.schools,
					activity);
			activity.schoolList.setAdapter(activity.schoolAdapter);
			activity.schoolList.setOnItemClickListener(new SchoolItemClickListener(this));
		}
		
	}
}
