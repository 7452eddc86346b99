/*
 * Parses the ranking response twice. Gson fills activity.nameList, then org.json reads one array
 * per week under the key week_ followed by that week's entry in nameList.weeks. Each array becomes
 * a list of UserInfoBean appended to weekAwardList, and a TopUsersAdapter over that list is set on
 * the activity's list view.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.adapter.TopUsersAdapter;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.NewMusciNameListBean;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SumNamesResponseCallback extends StringCallback {
	final NewMusicSumNamesActivity activity;
	SumNamesResponseCallback(NewMusicSumNamesActivity activity, DialogMessageCallback dialog) {
		super(dialog);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String result) {
		Log.e("resultgege", result);
		
		Gson gson = new Gson();
		activity.nameList = gson.fromJson(result, NewMusciNameListBean.class);
		// The loop runs over dateInfo but indexes weeks with the same i, so both lists must have
		// at least dateInfo's length.
		for (int i = 0; i < activity.nameList.dateInfo.size(); i++) {

			List<UserInfoBean> list = new ArrayList<UserInfoBean>();
			try {
				// Example: if weeks.get(0) is 12, the key read is week_12; a missing key or field
				// throws JSONException, and that week's list is dropped.
				JSONArray jsonArray = new JSONObject(result)
						.getJSONArray("week_"
								+ activity.nameList.weeks.get(i));

				for (int j = 0; j < jsonArray.length(); j++) {
					UserInfoBean userInfo = new UserInfoBean();
					JSONObject object = jsonArray.getJSONObject(j);
					// childSex takes the week's dateInfo entry, so every user in one week carries
					// the same value.
					userInfo.childSex = activity.nameList.dateInfo.get(i);
					userInfo.credit = object.getString("credit");
					userInfo.headIcon = object.getString("headIcon");
					userInfo.nickName = object.getString("nickName");
					userInfo.provinceName = object.getString("provinceName");
					userInfo.rankNum = object.getString("rankNum");

					list.add(userInfo);
				}

				// A list is appended only after the whole week parses.
				activity.weekAwardList.add(list);
			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		// The adapter is built once, after all weeks are read; weekAwardList is appended to and
		// never cleared here.
		activity.adapter = new TopUsersAdapter(activity,
				activity.weekAwardList);
		activity.listView.setAdapter(activity.adapter);
	}

}
