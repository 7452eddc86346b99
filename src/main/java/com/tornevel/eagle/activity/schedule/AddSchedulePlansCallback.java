/*
 * Takes the common plans response on the add-schedule screen and hands it on for filtering and
 * display.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.model.ScheduleCommPlansBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

// 添加日程页面中获取通用日程(getCommonPlans)的回调
class AddSchedulePlansCallback extends BaseJsonCallback
{
  final AddScheduleActivity activity;

  AddSchedulePlansCallback(AddScheduleActivity activity, DialogCallback callback)
  {
    super(callback);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String s)
  {
    this.activity.commonPlans = new Gson().fromJson(s, ScheduleCommPlansBean.class);
    // Nothing is filtered or shown when the body parses to null or has no commplans list.
    if ((this.activity.commonPlans != null) && (this.activity.commonPlans.getCommplans() != null))
    {
      // filterCommonPlans runs before showPlanLists, which then shows the filtered plans.
      this.activity.filterCommonPlans();
      this.activity.showPlanLists();
    }
  }
}
