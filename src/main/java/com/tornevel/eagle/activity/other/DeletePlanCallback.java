/*
 * Handles the server reply to a plan deletion. When the JSON success flag is true, it stores the
 * returned plantime as the schedule refresh time and marks today's schedule as changed. It then
 * broadcasts the AchievementDelete action and finishes the menu activity.
 */
package com.tornevel.eagle.activity.other;

import android.content.Intent;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.net.ToastCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DeletePlanCallback extends ToastCallback {
    final AchievementMenuActivity activity;

    DeletePlanCallback(AchievementMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optBoolean yields false for a missing or non-boolean field, so a reply without it
            // leaves every piece of state untouched and the activity open.
            boolean success = jsonObject.optBoolean("success");
            String planTime = jsonObject.optString("plantime");
            if (success) {
                SchedulePrefs.setRefreshTime(planTime);
                SchedulePrefs.markTodayScheduleChanged();
                Intent intent = new Intent();
                intent.setAction("AchievementDelete");
                activity.sendBroadcast(intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
