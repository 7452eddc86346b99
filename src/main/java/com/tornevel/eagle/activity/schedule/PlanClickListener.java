/*
 * Looks up the row's plan in the local schedule database by planId and, when a row exists, opens
 * ResetScheduleActivity with that row's id.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.activity.schedule.database.ScheduleDbHelper;
import com.tornevel.eagle.model.SchedulePlanBeanForDB;
import com.tornevel.eagle.model.ScheduleTodayPlanBean;
import com.lidroid.xutils.exception.DbException;

// 日程清单中点击"计划"按钮的监听器：打开修改计划时间页面
class PlanClickListener
  implements View.OnClickListener
{
  final ScheduleListActivity.TodayPlanAdapter adapter;
  private final int position;

  PlanClickListener(ScheduleListActivity.TodayPlanAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public void onClick(View v)
  {
    ScheduleListActivity activity = this.adapter.activity;
    ScheduleTodayPlanBean plan = activity.todayPlans.getPlans().get(this.position);
    try
    {
      // No match for the planId in the database means nothing opens.
      SchedulePlanBeanForDB planForDB = ScheduleDbHelper.getInstance(activity).findSchedulePlanByPlanId(plan.getPlanId());
      if (planForDB != null)
      {
        Bundle bundle = new Bundle();
        // ResetScheduleActivity must read the id back under this same key.
        bundle.putInt("", planForDB.id);
        activity.openActivityWithExtras(ResetScheduleActivity.class, bundle);
      }
    }
    catch (DbException e)
    {
      // A database error is only logged, and the click then does nothing.
      e.printStackTrace();
    }
  }
}
