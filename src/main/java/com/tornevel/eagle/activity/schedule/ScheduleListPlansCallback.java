package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

// 日程清单页面中获取今天计划(viewTodayArrange)的回调
class ScheduleListPlansCallback extends BaseJsonCallback
{
  final ScheduleListActivity activity;

  ScheduleListPlansCallback(ScheduleListActivity paramScheduleListActivity, DialogCallback paramDialogCallback)
  {
    super(paramDialogCallback);
    this.activity = paramScheduleListActivity;
  }

  @Override
  public void onSuccess(String paramString)
  {
    this.activity.todayPlans = new Gson().fromJson(paramString, ScheduleTodayPlanListBean.class);
    this.activity.refreshListVisibility();
  }
}
