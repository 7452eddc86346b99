package com.tornevel.eagle.activity.schedule;

import android.util.Log;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.model.AchievementBean;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

/**
 * Parses the response into AchievementBean and stores it on the record and timing activity.
 */
class RecordAchievementCallback extends BaseJsonCallback
{
    final ScheduleRecordAndTimingActivity activity;
  RecordAchievementCallback(ScheduleRecordAndTimingActivity paramScheduleRecordAndTimingActivity, DialogCallback paramDialogCallback)
  {
    super(paramDialogCallback);
	activity = paramScheduleRecordAndTimingActivity;
  }

  @Override
  public void onSuccess(String paramString)
  {
    Log.e(ScheduleRecordAndTimingActivity.TAG, "respStr=" + paramString);
    Gson localGson = new Gson();
    // achievement is overwritten even when parsing gives null; views are refreshed only for a
    // non-null result.
    activity.achievement = localGson.fromJson(paramString, AchievementBean.class);
    if (activity.achievement != null)
    	activity.refreshViews();
  }
}
