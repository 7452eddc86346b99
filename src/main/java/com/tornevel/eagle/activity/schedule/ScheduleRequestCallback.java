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

  ScheduleRequestCallback(SetScheduleActivity paramSetScheduleActivity, DialogCallback paramDialogCallback)
  {
    super(paramDialogCallback);
    this.activity = paramSetScheduleActivity;
  }

  @Override
  public void onSuccess(String paramString)
  {
    ScheduleAddResponseBean localScheduleAddResponseBean = new Gson().fromJson(paramString, ScheduleAddResponseBean.class);
    if ((localScheduleAddResponseBean == null) || (!localScheduleAddResponseBean.isSuccess()))
      return;
    SchedulePrefs.setRefreshTime(localScheduleAddResponseBean.getPlantime());
    if (!TextUtils.isEmpty(localScheduleAddResponseBean.getPlanId()))
      this.activity.planDetailBean.setPlanId(localScheduleAddResponseBean.getPlanId());
    try
    {
      DbUtils.create(this.activity).saveOrUpdate(this.activity.planDetailBean);
    }
    catch (DbException localDbException)
    {
      localDbException.printStackTrace();
    }
    SchedulePrefs.markTodayScheduleChanged();
    // 通知闹钟service为该日程添加闹钟
    if (!TextUtils.isEmpty(this.activity.planDetailBean.getRemindTime()))
    {
      Intent localIntent = new Intent("com.tornevel.eagle.schedule.ACTION_ADD_SHECEDULE");
      localIntent.putExtra("scheduleId", this.activity.planDetailBean.getPlanId());
      localIntent.putExtra("scheduleName", this.activity.planDetailBean.getPlanName());
      localIntent.putExtra("scheduleTime", this.activity.planDetailBean.getRemindTime());
      this.activity.sendBroadcast(localIntent);
    }
    this.activity.finish();
  }
}
