/*
 * Passes calendar events to ScheduleCalendarActivity. Dates that are picked or unpicked are added
 * to or removed from selectedDays, and changes of month and year are written into monthText and
 * yearText.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.view.ValueCallback;

// 日历界面动态改变月份和年份的监听器
class ScheduleCalendarCallback
  implements ValueCallback
{
  final ScheduleCalendarActivity activity;

  ScheduleCalendarCallback(ScheduleCalendarActivity activity)
  {
    this.activity = activity;
  }

  // 添加计划日期列表中添加日期的方法
  @Override
  public void onStringReceived(String date)
  {
    this.activity.selectedDays.add(date);
  }

  @Override
  public void onStringChanged(String date)
  {
    // Takes back a date that was unpicked on the calendar.
    this.activity.selectedDays.remove(date);
  }

  @Override
  public void onIntReceived(int month)
  {
    // The month is shown as a plain number with no padding, so 3 shows as "3".
    this.activity.monthText.setText(String.valueOf(month));
  }

  @Override
  public void onIntChanged(int year)
  {
    this.activity.yearText.setText(String.valueOf(year));
  }
}
