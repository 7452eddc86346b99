package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.model.ScheduleCommPlansBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

// 添加日程页面中获取通用日程(getCommonPlans)的回调
class AddSchedulePlansCallback extends BaseJsonCallback
{
  final AddScheduleActivity activity;

  AddSchedulePlansCallback(AddScheduleActivity paramAddScheduleActivity, DialogCallback paramDialogCallback)
  {
    super(paramDialogCallback);
    this.activity = paramAddScheduleActivity;
  }

  @Override
  public void onSuccess(String paramString)
  {
    this.activity.commonPlans = new Gson().fromJson(paramString, ScheduleCommPlansBean.class);
    if ((this.activity.commonPlans != null) && (this.activity.commonPlans.getCommplans() != null))
    {
      this.activity.filterCommonPlans();
      this.activity.showPlanLists();
    }
  }
}
