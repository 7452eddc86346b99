/*
 * Applies an AllAchievementAdapter delete reply. A JSON reply with success true stores the
 * returned plan time, removes the selected bean from items, refreshes the list and shows a toast.
 * A reply without success, or one that fails to parse, leaves everything as it was.
 */
package com.tornevel.eagle.adapter;

import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.net.ToastCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles AllAchievementAdapter's delete response. Unlike the record variant, needRefresh here only
 * chooses the toast text.
 */
class AchievementDeleteResponseCallback extends ToastCallback {
	final AllAchievementAdapter adapter;

	AchievementDeleteResponseCallback(AllAchievementAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onData(String response) {
		try {
			final JSONObject jsonObject = new JSONObject(response);
			final boolean success = jsonObject.optBoolean("success");
			final boolean needRefresh = jsonObject.optBoolean("needRefresh");
			final String plantime = jsonObject.optString("plantime");
			if (success) {
				// Unlike AchievementDeleteCallback, today's schedule is not marked as changed
				// here.
				SchedulePrefs.setRefreshTime(plantime);
				// Removal goes by the bean set in AllAchievementMenuClickListener, not by
				// position.
				this.adapter.items.remove(this.adapter.selectedBean);
				this.adapter.notifyDataSetChanged();

				if (needRefresh) {
					Toast.makeText(this.adapter.context, R.string.delete_info, Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this.adapter.context, R.string.delete_success, Toast.LENGTH_LONG).show();
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onFailure(String response) {
		super.onFailure(response);
	}

}
