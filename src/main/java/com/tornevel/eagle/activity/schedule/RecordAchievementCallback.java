/*
 * Loads achievement data from the server reply into ScheduleRecordAndTimingActivity and redraws
 * the screen with it.
 */
package com.tornevel.eagle.activity.schedule;

import android.util.Log;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.model.AchievementBean;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

class RecordAchievementCallback extends BaseJsonCallback
{
    final ScheduleRecordAndTimingActivity activity;
  RecordAchievementCallback(ScheduleRecordAndTimingActivity activity, DialogCallback callback)
  {
    super(callback);
	this.activity = activity;
  }

  @Override
  public void onSuccess(String s)
  {
    Log.e(ScheduleRecordAndTimingActivity.TAG, "respStr=" + s);
    Gson gson = new Gson();
    // The field is overwritten even with null; refreshViews is then skipped, so the views keep
    // what they showed before.
    activity.achievement = gson.fromJson(s, AchievementBean.class);
    if (activity.achievement != null)
    	activity.refreshViews();
  }
}
