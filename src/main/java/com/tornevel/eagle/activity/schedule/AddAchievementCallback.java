/*
 * Handles the server reply after an achievement is added from ScheduleRecordAndTimingActivity; the
 * DialogCallback is handed to the BaseJsonCallback base.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.util.Log;

import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.schedule.util.ScheduleUtils;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

// 计划详情页中调单位和服务器的类
class AddAchievementCallback extends BaseJsonCallback
{
    final ScheduleRecordAndTimingActivity activity;
  AddAchievementCallback(ScheduleRecordAndTimingActivity activity, DialogCallback callback)
  {
    super(callback);
    this.activity = activity;
  }

  // 添加成就成功之后的操作
  @Override
  public void onSuccess(String s)
  {
    Log.e(ScheduleRecordAndTimingActivity.TAG, "add achievement result =" + s);
    // Any reply that reaches onSuccess counts as success: the body is only logged, then today's
    // schedule is flagged as changed.
    ScheduleUtils.markTodayScheduleChanged();
    Intent intent = new Intent(activity, MainActivity.class);
    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task is
    // brought forward and the activities above it are finished.
    intent.setFlags(67108864);
    activity.startActivity(intent);
    activity.finish();
  }
}
