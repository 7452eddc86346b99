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
  private final int position;

  AchievePlanClickListener(PlanItemClickListener paramPlanItemClickListener, int paramInt)
  {
    this.listener = paramPlanItemClickListener;
    this.position = paramInt;
  }

  public void onClick(View paramView)
  {
    // Collapses the plan row before jumping, the same as the record and timer buttons.
    Log.e(TodayScheduleListActivity.TAG, "achieveBtn onClick");
    this.listener.activity.todayPlans.getPlans().get(this.position).setOpened(false);
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("isUserDefined", this.listener.activity.todayPlans.getPlans().get(this.position).isUserDefined());
    localBundle.putString("planId", this.listener.activity.todayPlans.getPlans().get(this.position).getPlanId());
    localBundle.putString("planName", this.listener.activity.todayPlans.getPlans().get(this.position).getPlanName());
    // isUserDefined, planId and planName are passed; achId is not sent to AchievementActivity.
    this.listener.activity.openActivityWithExtras(AchievementActivity.class, localBundle);
  }
}
