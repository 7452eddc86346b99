/*
 * Runs after the server accepts a new or changed schedule. It records the plan time, saves the
 * activity's planDetailBean through xUtils, and flags today's schedule as changed, then closes the
 * screen.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.model.ScheduleAddResponseBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

// 设置日程时间页面中提交日程(arrangeDailyPlan/reArrangeDailyPlan)的回调：保存到数据库并添加闹钟
class ScheduleRequestCallback extends BaseJsonCallback
{
  final SetScheduleActivity activity;

  ScheduleRequestCallback(SetScheduleActivity activity, DialogCallback callback)
  {
    super(callback);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String s)
  {
    ScheduleAddResponseBean responseBean = new Gson().fromJson(s, ScheduleAddResponseBean.class);
    // A missing or failed response stops here: nothing is saved, no alarm is sent and the screen
    // stays open.
    if ((responseBean == null) || (!responseBean.isSuccess()))
      return;
    // The server's plan time becomes the stored refresh time.
    SchedulePrefs.setRefreshTime(responseBean.getPlantime());
    // A planId from the server replaces the bean's, so the saved row and the alarm both use it; an
    // empty one keeps the current id.
    if (!TextUtils.isEmpty(responseBean.getPlanId()))
      this.activity.planDetailBean.setPlanId(responseBean.getPlanId());
    try
    {
      // saveOrUpdate inserts the row or updates the row with the same id.
      DbUtils.create(this.activity).saveOrUpdate(this.activity.planDetailBean);
    }
    catch (DbException e)
    {
      // A save error is only logged; the flag, the alarm and finish still happen.
      e.printStackTrace();
    }
    SchedulePrefs.markTodayScheduleChanged();
    // 通知闹钟service为该日程添加闹钟
    if (!TextUtils.isEmpty(this.activity.planDetailBean.getRemindTime()))
    {
      // The action text must match the receiving service's filter exactly.
      Intent intent = new Intent("com.tornevel.eagle.schedule.ACTION_ADD_SHECEDULE");
      intent.putExtra("scheduleId", this.activity.planDetailBean.getPlanId());
      intent.putExtra("scheduleName", this.activity.planDetailBean.getPlanName());
      intent.putExtra("scheduleTime", this.activity.planDetailBean.getRemindTime());
      this.activity.sendBroadcast(intent);
    }
    // finish comes last, after the bean has been read for the save and the broadcast.
    this.activity.finish();
  }
}
