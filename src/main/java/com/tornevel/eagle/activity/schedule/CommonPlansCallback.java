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
    
  CommonPlansCallback(ScheduleSelectActivity paramScheduleSelectActivity)
  // 后台跟界面交互数据的类 
  {
	  activity = paramScheduleSelectActivity;
  }

  @Override
  public void onSuccess(String paramString)
  {
    Gson localGson = new Gson();
    activity.commPlans = localGson.fromJson(paramString, ScheduleCommPlansBean.class);
    // A null body or null plan list skips the list, the database save and the ready check.
    if ((activity.commPlans != null) && (activity.commPlans.getCommplans() != null))
    {
      Logger.log(ScheduleSelectActivity.TAG, "get commonPlan from server list size = " + activity.commPlans.getCommplans().size());
      // planByAgeList is set before the save, so a database error still leaves the screen with the
      // server list.
      activity.planByAgeList = activity.commPlans.getCommplans();
      ScheduleDbHelper localScheduleDbHelper = ScheduleDbHelper.getInstance(activity);
      try
      {
        localScheduleDbHelper.saveSchedulePlanGroups(activity.commPlans.getCommplans());
        Logger.log(ScheduleSelectActivity.TAG, "saveAllCommonPlan() to db");
      }
      catch (DbException localDbException)
      {
        Logger.log(ScheduleSelectActivity.TAG, "save commonPlan to DB erro");
        localDbException.printStackTrace();
      }
      // updateViewsWithInitData runs only when notifyListLoadDone reports ready for "commonPlan";
      // KidsListCallback does the same for "kids".
      if (ScheduleSelectActivity.notifyListLoadDone(activity, "commonPlan"))
    	  activity.updateViewsWithInitData();
    }
  }
}
