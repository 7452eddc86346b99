/*
 * Keeps ResetScheduleActivity.remindTime in step with the time picker as an "HH:mm" string.
 */
package com.tornevel.eagle.activity.schedule;

import android.widget.TimePicker;

// 更改闹钟计划页面中时间转盘的监听器
class ResetTimeChangedListener
  implements TimePicker.OnTimeChangedListener
{
  final ResetScheduleActivity activity;

  ResetTimeChangedListener(ResetScheduleActivity activity)
  {
    this.activity = activity;
  }

  public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
  {
    String str1 = String.valueOf(hourOfDay);
    String str2 = String.valueOf(minute);
    // Pads single digits with a leading zero: hour 9 and minute 0 give "09:00", while 21 and 45
    // give "21:45".
    if (str1.length() < 2)
      str1 = "0" + str1;
    if (str2.length() < 2)
      str2 = "0" + str2;
    this.activity.remindTime = (str1 + ":" + str2);
  }
}
