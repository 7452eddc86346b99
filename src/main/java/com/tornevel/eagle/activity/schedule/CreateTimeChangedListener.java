/*
 * Keeps CreateScheduleActivity.remindTime in step with the time picker as an "HH:mm" string.
 */
package com.tornevel.eagle.activity.schedule;

import android.widget.TimePicker;

// 创建闹钟计划页面中时间转盘的监听器
class CreateTimeChangedListener
  implements TimePicker.OnTimeChangedListener
{
  final CreateScheduleActivity activity;

  CreateTimeChangedListener(CreateScheduleActivity activity)
  {
    this.activity = activity;
  }

  public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
  {
    String str1 = String.valueOf(hourOfDay);
    String str2 = String.valueOf(minute);
    // Pads single digits with a leading zero: hour 7 and minute 5 give "07:05", while 14 and 30
    // give "14:30".
    if (str1.length() < 2)
      str1 = "0" + str1;
    if (str2.length() < 2)
      str2 = "0" + str2;
    this.activity.remindTime = (str1 + ":" + str2);
  }
}
