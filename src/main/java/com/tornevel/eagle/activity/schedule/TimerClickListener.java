package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.model.ScheduleTodayPlanBean;

// 日程清单中点击"计时"按钮的监听器
class TimerClickListener
  implements View.OnClickListener
{
  final ScheduleListActivity.TodayPlanAdapter adapter;
  private final int position;

  TimerClickListener(ScheduleListActivity.TodayPlanAdapter paramTodayPlanAdapter, int paramInt)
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
    localBundle.putString("planId", plan.getPlanId());
    localBundle.putString("planName", plan.getPlanName());
    localBundle.putString("achId", plan.getAchId());
    localBundle.putString("type", "timer");
    activity.openActivityWithExtras(ScheduleRecordAndTimingActivity.class, localBundle);
  }
}
