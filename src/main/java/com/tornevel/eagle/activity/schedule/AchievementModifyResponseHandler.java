/*
 * Handles the server reply to a plan rename submitted from AchievementModifyNameActivity. A
 * successful reply stores the returned plan time as the refresh time. If needRefresh is set, it
 * broadcasts AchievementDelete and shows a deletion toast; otherwise it broadcasts AchievementEdit
 * carrying the new plan name. Both paths close the rename screen.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.net.ToastCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AchievementModifyResponseHandler extends ToastCallback {
	final AchievementModifyNameActivity host;
	private final String planName;

	AchievementModifyResponseHandler(AchievementModifyNameActivity host, String planName) {
		this.host = host;
		this.planName = planName;
	}

	@Override
	public void onFailure(String msg) {

	}
	@Override
	public void onSuccess3(String jsonStr) {
		SchedulePrefs.markTodayScheduleChanged();
		try {
			JSONObject object = new JSONObject(jsonStr);
			// optBoolean yields false for a missing key, so a reply without success changes
			// nothing beyond the mark made above.
			boolean success = object.optBoolean("success");
			boolean needRefresh = object.optBoolean("needRefresh");
			String  plantime = object.optString("plantime");
			if (success) {
				SchedulePrefs.setRefreshTime(plantime);
				SchedulePrefs.markTodayScheduleChanged();
				if (needRefresh) {
					Intent intent = new Intent();
					intent.setAction("AchievementDelete");
					host.sendBroadcast(intent);

					host.finish();
					Toast.makeText(host,
                            R.string.delete_info, Toast.LENGTH_LONG)
							.show();
				}else{
					Intent intent = new Intent();
                    intent.setAction("AchievementEdit");
                    intent.putExtra("planName", planName);
					host.sendBroadcast(intent);
					host.finish();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
