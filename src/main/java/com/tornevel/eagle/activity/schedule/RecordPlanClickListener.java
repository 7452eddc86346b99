/*
 * Opens ScheduleRecordAndTimingActivity for the tapped today-plan item after clearing its opened
 * flag, and passes the plan's id, name and achievement id.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tornevel.eagle.model.ScheduleTodayPlanBean;

// 计划详情中点击"记录"按钮的监听器
class RecordPlanClickListener
  implements View.OnClickListener
{
  final PlanItemClickListener listener;
  /**
   * Index into todayPlans.getPlans(), fixed when the listener is built.
   */
  private final int position;

  RecordPlanClickListener(PlanItemClickListener listener, int position)
  {
    this.listener = listener;
    this.position = position;
  }

  public void onClick(View v)
  {
    Log.e(TodayScheduleListActivity.TAG, "recordBtn onClick");
    this.listener.activity.todayPlans.getPlans().get(this.position).setOpened(false);
    Bundle bundle = new Bundle();
    bundle.putString("planId", this.listener.activity.todayPlans.getPlans().get(this.position).getPlanId());
    bundle.putString("planName", this.listener.activity.todayPlans.getPlans().get(this.position).getPlanName());
    // No "type" extra is set; that is what separates this launch from TimerPlanClickListener,
    // which opens the same activity with type "timer".
    bundle.putString("achId", this.listener.activity.todayPlans.getPlans().get(this.position).getAchId());
    this.listener.activity.openActivityWithExtras(ScheduleRecordAndTimingActivity.class, bundle);
  }
}
