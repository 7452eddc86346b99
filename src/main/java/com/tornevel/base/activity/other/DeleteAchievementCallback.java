/*
 * Handles the server's reply to an achievement delete. When the success flag is set, it stores the
 * returned plan time, marks today's schedule as changed, broadcasts the "AchievementDelete" action
 * and closes the menu screen.
 */
package com.tornevel.base.activity.other;

import android.content.Intent;

import com.tornevel.base.activity.schedule.tool.ScheduleTool;
import com.tornevel.base.callback.ToastCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除成就回调
 */
class DeleteAchievementCallback extends ToastCallback {
	final AchievementMenuActivity activity;

	DeleteAchievementCallback(AchievementMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String s) {
		try {
			JSONObject o = new JSONObject(s);
			// The default here is false, so a reply with no "success" key passes ToastCallback's
			// check but then has no effect.
			boolean success = o.optBoolean("success");
			String planTime = o.optString("plantime");

			if (success) {
				ScheduleTool.setRefreshTime(planTime);
				ScheduleTool.setTodayScheduleInfoChanged();
				Intent intent = new Intent();
				intent.setAction("AchievementDelete");
				activity.sendBroadcast(intent);
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This override is empty, so error messages show no toast here, unlike in ToastCallback.
	 */
	@Override
	public void onError(String s) {
	}
}
