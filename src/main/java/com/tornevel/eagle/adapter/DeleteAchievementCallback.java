/*
 * Handles the reply to a delete from AchievementAdapter. When success is true it stores the
 * returned plantime, marks today's schedule as changed, removes the selected achievement,
 * refreshes the list, shows the empty-state title if nothing is left, and shows a toast. Any other
 * reply changes nothing, and a JSON parse error is only printed.
 */
package com.tornevel.eagle.adapter;

import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.net.ToastCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除成就回调：成功后从列表里去掉选中的记录，列表空了就显示空提示
 */
class DeleteAchievementCallback extends ToastCallback {
	final AchievementAdapter adapter;

	DeleteAchievementCallback(AchievementAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onData(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.optBoolean("success")) {
				// This is saved so the next request carries the server's newer plantime.
				SchedulePrefs.setRefreshTime(jsonObject.optString("plantime"));
				SchedulePrefs.markTodayScheduleChanged();
				// The record is removed by equals; if the selection is no longer in the list,
				// nothing is removed, but the toast still shows.
				adapter.achievements.remove(adapter.selectedAchievement);
				adapter.notifyDataSetChanged();
				if (adapter.achievements.size() == 0) {
					adapter.titleView.setVisibility(View.VISIBLE);
				}
				Toast.makeText(adapter.context, R.string.delete_success, Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
