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

  AchieveClickListener(ScheduleListActivity.TodayPlanAdapter paramTodayPlanAdapter, int paramInt)
  {
    this.adapter = paramTodayPlanAdapter;
    this.position = paramInt;
  }

  public void onClick(View paramView)
  {
    ScheduleListActivity activity = this.adapter.activity;
    ScheduleTodayPlanBean plan = activity.todayPlans.getPlans().get(this.position);
    plan.setOpened(false);
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("isUserDefined", plan.isUserDefined());
    localBundle.putString("planId", plan.getPlanId());
    localBundle.putString("planName", plan.getPlanName());
    activity.openActivityWithExtras(AchievementActivity.class, localBundle);
  }
}
