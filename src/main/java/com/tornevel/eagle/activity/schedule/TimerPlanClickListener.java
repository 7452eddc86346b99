/*
 * Opens ScheduleRecordAndTimingActivity in timer mode for the tapped today-plan item. It clears
 * the item's opened flag first, then passes the plan's id, name and achievement id.
 */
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
  /**
   * Index into todayPlans.getPlans(), fixed when the listener is built.
   */
  private final int position;

  TimerPlanClickListener(PlanItemClickListener listener, int position)
  {
    this.listener = listener;
    this.position = position;
  }

  public void onClick(View v)
  {
    Log.e(TodayScheduleListActivity.TAG, "timerBtn onClick");
    this.listener.activity.todayPlans.getPlans().get(this.position).setOpened(false);
    Bundle bundle = new Bundle();
    bundle.putString("planId", this.listener.activity.todayPlans.getPlans().get(this.position).getPlanId());
    bundle.putString("planName", this.listener.activity.todayPlans.getPlans().get(this.position).getPlanName());
    bundle.putString("achId", this.listener.activity.todayPlans.getPlans().get(this.position).getAchId());
    // The "type" extra set to "timer" is the only difference from the extras
    // RecordPlanClickListener sends to the same activity.
    bundle.putString("type", "timer");
    this.listener.activity.openActivityWithExtras(ScheduleRecordAndTimingActivity.class, bundle);
  }
}
