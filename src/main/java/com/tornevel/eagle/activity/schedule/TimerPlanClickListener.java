package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tornevel.eagle.model.ScheduleTodayPlanBean;

// 计划详情中点击"计时"按钮的监听器
class TimerPlanClickListener
  implements View.OnClickListener
{
  final PlanItemClickListener listener;
  private final int position;

  TimerPlanClickListener(PlanItemClickListener paramPlanItemClickListener, int paramInt)
  {
    this.listener = paramPlanItemClickListener;
    this.position = paramInt;
  }

  public void onClick(View paramView)
  {
    // Collapses the opened plan row first, then reads the plan at the same position for each
    // extra.
    Log.e(TodayScheduleListActivity.TAG, "timerBtn onClick");
    this.listener.activity.todayPlans.getPlans().get(this.position).setOpened(false);
    Bundle localBundle = new Bundle();
    localBundle.putString("planId", this.listener.activity.todayPlans.getPlans().get(this.position).getPlanId());
    localBundle.putString("planName", this.listener.activity.todayPlans.getPlans().get(this.position).getPlanName());
    localBundle.putString("achId", this.listener.activity.todayPlans.getPlans().get(this.position).getAchId());
    // The "type" extra is the only difference from the record button; both open
    // ScheduleRecordAndTimingActivity.
    localBundle.putString("type", "timer");
    this.listener.activity.openActivityWithExtras(ScheduleRecordAndTimingActivity.class, localBundle);
  }
}
