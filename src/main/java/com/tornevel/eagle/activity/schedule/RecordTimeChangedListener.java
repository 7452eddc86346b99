/*
 * Copies the picker's hour and minute into ScheduleRecordAndTimingActivity as plain ints, with
 * none of the "HH:mm" formatting that the create and reset time listeners do.
 */
package com.tornevel.eagle.activity.schedule;

import android.widget.TimePicker;

// 计划详情中时间转盘的监听器
class RecordTimeChangedListener
  implements TimePicker.OnTimeChangedListener
{
  final ScheduleRecordAndTimingActivity activity;

  RecordTimeChangedListener(ScheduleRecordAndTimingActivity activity)
  {
    this.activity = activity;
  }

  public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
  {
    this.activity.hours = hourOfDay;
    this.activity.minutes = minute;
  }
}
