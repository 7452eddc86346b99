/*
 * Opens the achievement screen for the plan in one row of today's list, passing its type flag, id
 * and name.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.model.ScheduleTodayPlanBean;

// 日程清单中点击"成就"按钮的监听器
class AchieveClickListener
  implements View.OnClickListener
{
  final ScheduleListActivity.TodayPlanAdapter adapter;
  private final int position;

  AchieveClickListener(ScheduleListActivity.TodayPlanAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public void onClick(View v)
  {
    ScheduleListActivity activity = this.adapter.activity;
    // position is fixed when the listener is made, so it must still index getPlans() when the
    // click comes.
    ScheduleTodayPlanBean plan = activity.todayPlans.getPlans().get(this.position);
    // Clears the plan's opened flag before the achievement screen opens.
    plan.setOpened(false);
    Bundle bundle = new Bundle();
    bundle.putBoolean("isUserDefined", plan.isUserDefined());
    bundle.putString("planId", plan.getPlanId());
    bundle.putString("planName", plan.getPlanName());
    activity.openActivityWithExtras(AchievementActivity.class, bundle);
  }
}
