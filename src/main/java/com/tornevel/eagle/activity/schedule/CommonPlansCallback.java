/*
 * Parses the server's common-plan list into ScheduleSelectActivity and caches it in the local
 * schedule database. It then reports "commonPlan" to ScheduleSelectActivity.notifyListLoadDone,
 * and the screen is refreshed once that check says every list is in. It shares this load check
 * with KidsListCallback.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.activity.schedule.database.ScheduleDbHelper;
import com.tornevel.eagle.net.JsonCallback;
import com.tornevel.eagle.model.ScheduleCommPlansBean;
import com.tornevel.eagle.util.Logger;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

class CommonPlansCallback extends JsonCallback
{
    final ScheduleSelectActivity activity;
    
  CommonPlansCallback(ScheduleSelectActivity activity)
  // 后台跟界面交互数据的类 
  {
	  this.activity = activity;
  }

  @Override
  public void onSuccess(String s)
  {
    Gson gson = new Gson();
    // commPlans is overwritten even when parsing gives null.
    activity.commPlans = gson.fromJson(s, ScheduleCommPlansBean.class);
    // When the reply or its list is null, nothing below runs, including the notifyListLoadDone
    // report.
    if ((activity.commPlans != null) && (activity.commPlans.getCommplans() != null))
    {
      Logger.log(ScheduleSelectActivity.TAG, "get commonPlan from server list size = " + activity.commPlans.getCommplans().size());
      activity.planByAgeList = activity.commPlans.getCommplans();
      ScheduleDbHelper scheduleDbHelper = ScheduleDbHelper.getInstance(activity);
      try
      {
        scheduleDbHelper.saveSchedulePlanGroups(activity.commPlans.getCommplans());
        Logger.log(ScheduleSelectActivity.TAG, "saveAllCommonPlan() to db");
      }
      catch (DbException e)
      {
        Logger.log(ScheduleSelectActivity.TAG, "save commonPlan to DB erro");
        e.printStackTrace();
      }
      // updateViewsWithInitData runs only when notifyListLoadDone reports ready for "commonPlan";
      // KidsListCallback does the same for "kids".
      if (ScheduleSelectActivity.notifyListLoadDone(activity, "commonPlan"))
    	  activity.updateViewsWithInitData();
    }
  }
}
