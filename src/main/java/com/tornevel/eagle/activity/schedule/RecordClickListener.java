/*
 * Opens the record and timing screen for the plan in one row of today's list, passing its id, name
 * and achId.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.model.ScheduleTodayPlanBean;

// 日程清单中点击"记录"按钮的监听器
class RecordClickListener
  implements View.OnClickListener
{
  final ScheduleListActivity.TodayPlanAdapter adapter;
  private final int position;

  RecordClickListener(ScheduleListActivity.TodayPlanAdapter adapter, int position)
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
    // Clears the plan's opened flag before the record screen opens.
    plan.setOpened(false);
    Bundle bundle = new Bundle();
    bundle.putString("planId", plan.getPlanId());
    bundle.putString("planName", plan.getPlanName());
    bundle.putString("achId", plan.getAchId());
    activity.openActivityWithExtras(ScheduleRecordAndTimingActivity.class, bundle);
  }
}
