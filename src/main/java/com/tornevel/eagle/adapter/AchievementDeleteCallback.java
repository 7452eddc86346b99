/*
 * Handles the server's reply to deleting an achievement from a RecordAdapter list. A JSON reply
 * with success true removes the adapter's selected achievement, refreshes the list, stores the
 * returned plan time in SchedulePrefs and marks today's schedule as changed. When needRefresh is
 * also true it returns to MainActivity and finishes the hosting AchievementActivity; otherwise it
 * only shows a success toast.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.schedule.AchievementActivity;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.net.ToastCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AchievementDeleteCallback extends ToastCallback {
	final RecordAdapter owner;

	AchievementDeleteCallback(RecordAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onData(String response) {
		try {
			final JSONObject jsonObject = new JSONObject(response);
			// optBoolean yields false for a missing key, so a reply without success leaves the
			// list and prefs untouched.
			final boolean success = jsonObject.optBoolean("success");
			final boolean needRefresh = jsonObject.optBoolean("needRefresh");
			final String plantime = jsonObject.optString("plantime");
			if (success) {
				// Removal uses the achievement stored by AchievementMenuClickListener, not a
				// position.
				this.owner.achievements.remove(this.owner.achievement);
				this.owner.notifyDataSetChanged();
				// Once the last item is gone, the title view is shown.
				if (this.owner.achievements.size() == 0) {
					this.owner.titleView.setVisibility(View.VISIBLE);
				}

				SchedulePrefs.setRefreshTime(plantime);
				SchedulePrefs.markTodayScheduleChanged();
				if (needRefresh) {
					final Intent intent = new Intent(this.owner.context, MainActivity.class);
					// CLEAR_TOP drops the activities above an existing MainActivity, so this
					// screen is not left on the back stack above it.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.owner.context.startActivity(intent);
					((AchievementActivity) this.owner.context).finish();
					Toast.makeText(this.owner.context, R.string.delete_info, Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this.owner.context, R.string.delete_success, Toast.LENGTH_LONG).show();
				}
			}
		} catch (JSONException e) {
			// A reply that fails to parse is only logged, and nothing is removed.
			e.printStackTrace();

		}
	}

	@Override
	public void onFailure(String response) {
		super.onFailure(response);
	}

}
