package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.view.ValueCallback;

// 日历界面动态改变月份和年份的监听器
class ScheduleCalendarCallback
  implements ValueCallback
{
  final ScheduleCalendarActivity activity;

  ScheduleCalendarCallback(ScheduleCalendarActivity paramScheduleCalendarActivity)
  {
    this.activity = paramScheduleCalendarActivity;
  }

  // 添加计划日期列表中添加日期的方法
  @Override
  public void onStringReceived(String paramString)
  {
    // Date strings are stored exactly as the calendar passes them; removeDate matches them by
    // equals.
    this.activity.selectedDays.add(paramString);
  }

  @Override
  public void onStringChanged(String paramString)
  {
    this.activity.selectedDays.remove(paramString);
  }

  @Override
  public void onIntReceived(int paramInt)
  {
    // Month and year are shown without padding, so March appears as "3".
    this.activity.monthText.setText(String.valueOf(paramInt));
  }

  @Override
  public void onIntChanged(int paramInt)
  {
    this.activity.yearText.setText(String.valueOf(paramInt));
  }
}
