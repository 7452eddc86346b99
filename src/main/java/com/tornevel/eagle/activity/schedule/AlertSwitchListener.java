/*
 * Shows or hides the reminder-time section of CreateScheduleActivity from the alert switch, and
 * updates the switch background and the activity's isRemindOn and remindTime fields.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;
import android.widget.CompoundButton;

import com.tornevel.eagle.R;

// 创建闹钟计划页面中闹钟开关的监听器
class AlertSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final CreateScheduleActivity activity;

  AlertSwitchListener(CreateScheduleActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked == true)
    {
    	this.activity.timeSettingLayout.setVisibility(View.VISIBLE);
    	// The off branch below does not reset isRemindOn. While it is false, a check only sets it
    	// true; once it is true, each later check calls toSetAlertTime(null).
    	if (this.activity.isRemindOn == true)
    	{
    		this.activity.toSetAlertTime(null);
    	}else{
    		this.activity.isRemindOn = true;
    	}
    	this.activity.alertToggle.setBackgroundResource(R.drawable.richen_bnt_on);
    }else{
    	this.activity.alertToggle.setBackgroundResource(R.drawable.richen_bnt_off);
    	this.activity.timeSettingLayout.setVisibility(View.GONE);
    	this.activity.timePickerLayout.setVisibility(View.GONE);
    	// Drops the time picked earlier; CreateTimeChangedListener writes a new one when the
    	// picker moves.
    	this.activity.remindTime = "";
    }
  }
}
