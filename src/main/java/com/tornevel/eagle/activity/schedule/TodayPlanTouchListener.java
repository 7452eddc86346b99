/*
 * Tells a tap from a drag on a plan row by comparing where the finger lifts with where it went
 * down, which is stored on the shared adapter. A tap on a done plan is passed on to
 * AchieveClickListener. A tap on any other plan toggles it and closes every other plan, so at most
 * one row is open.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.MotionEvent;
import android.view.View;

import com.tornevel.eagle.model.ScheduleTodayPlanBean;

// 日程清单中计划行的触摸监听器：点击未完成的计划时展开或收起按钮区域，点击已完成的计划时打开成就
class TodayPlanTouchListener
  implements View.OnTouchListener
{
  final ScheduleListActivity.TodayPlanAdapter adapter;
  private final int position;

  TodayPlanTouchListener(ScheduleListActivity.TodayPlanAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      // The down point is kept on the adapter, not on this listener, and returning true here keeps
      // the rest of the gesture coming to this view.
      this.adapter.touchStartX = event.getX();
      this.adapter.touchStartY = event.getY();
      return true;
    case MotionEvent.ACTION_UP:
      // 移动距离小于10像素时算作点击
      if (Math.abs(event.getX() - this.adapter.touchStartX) < 10
          && Math.abs(event.getY() - this.adapter.touchStartY) < 10)
      {
        // For example, down at (100, 50) and up at (108, 55) counts as a tap; up at (115, 50)
        // moves 15 pixels and does nothing.
        ScheduleTodayPlanBean plan = this.adapter.activity.todayPlans.getPlans().get(this.position);
        if (plan.isHasDone())
        {
          new AchieveClickListener(this.adapter, this.position).onClick(v);
          return true;
        }
        // The old state is read before the loop clears every flag; otherwise the toggle below
        // would always open the row.
        boolean opened = plan.isOpened();
        for (ScheduleTodayPlanBean item : this.adapter.activity.todayPlans.getPlans())
          item.setOpened(false);
        plan.setOpened(!opened);
        // This mirrors whether a row is open after the toggle.
        this.adapter.expanded = !opened;
        this.adapter.notifyDataSetChanged();
      }
      return true;
    default:
      // Move and cancel events are also consumed.
      return true;
    }
  }
}
