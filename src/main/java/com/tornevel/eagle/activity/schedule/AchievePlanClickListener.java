/*
 * Handles a tap on a today-plan item's achievement button. It clears that plan's opened flag, then
 * opens AchievementActivity with the plan's user-defined flag, id and name. The plan is found by a
 * fixed index into the enclosing activity's todayPlans list, which is reached through the
 * PlanItemClickListener.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tornevel.eagle.model.ScheduleTodayPlanBean;

// 计划详情中点击"成就"按钮的监听器
class AchievePlanClickListener
  implements View.OnClickListener
{
  final PlanItemClickListener listener;
  /**
   * Index into todayPlans.getPlans(), fixed when the listener is built; it must still point at the
   * same plan when the click arrives.
   */
  private final int position;

  AchievePlanClickListener(PlanItemClickListener listener, int position)
  {
    this.listener = listener;
    this.position = position;
  }

  public void onClick(View v)
  {
    Log.e(TodayScheduleListActivity.TAG, "achieveBtn onClick");
    // Collapses the item's opened state before the list screen is left.
    this.listener.activity.todayPlans.getPlans().get(this.position).setOpened(false);
    Bundle bundle = new Bundle();
    bundle.putBoolean("isUserDefined", this.listener.activity.todayPlans.getPlans().get(this.position).isUserDefined());
    bundle.putString("planId", this.listener.activity.todayPlans.getPlans().get(this.position).getPlanId());
    bundle.putString("planName", this.listener.activity.todayPlans.getPlans().get(this.position).getPlanName());
    // isUserDefined, planId and planName are passed; achId is not sent to AchievementActivity.
    this.listener.activity.openActivityWithExtras(AchievementActivity.class, bundle);
  }
}
