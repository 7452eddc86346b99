/*
 * Stores today's plan list on ScheduleListActivity and has it recompute which views show.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

// 日程清单页面中获取今天计划(viewTodayArrange)的回调
class ScheduleListPlansCallback extends BaseJsonCallback
{
  final ScheduleListActivity activity;

  ScheduleListPlansCallback(ScheduleListActivity activity, DialogCallback callback)
  {
    super(callback);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String s)
  {
    this.activity.todayPlans = new Gson().fromJson(s, ScheduleTodayPlanListBean.class);
    // A null parse result is stored as is, so refreshListVisibility must handle null todayPlans.
    this.activity.refreshListVisibility();
  }
}
