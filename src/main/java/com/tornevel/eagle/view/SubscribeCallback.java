/*
 * Handles the server reply to a subscribe request. It parses the JSON, flags today's schedule as
 * changed, and stores any returned plantime as the new refresh time.
 */
package com.tornevel.eagle.view;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SubscribeCallback  extends StringCallback{
	final SubscribeItemView view;
	SubscribeCallback(SubscribeItemView view,
			DialogMessageCallback callback) {
		super(callback);
		this.view=view;
	}
	@Override
	public void onData(String response) {
		try {
			JSONObject json=new JSONObject(response);
			// A missing "plantime" yields "0", which skips the update below and keeps the stored
			// refresh time.
			String planTime=json.optString("plantime", "0");
			SchedulePrefs.markTodayScheduleChanged();
			if(!planTime.equals("0")){
				SchedulePrefs.setRefreshTime(planTime);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
