/*
 * Shows or hides the reminder-time section of ResetScheduleActivity from the alert switch, and
 * updates the switch background and the activity's alertOff and remindTime fields.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;
import android.widget.CompoundButton;

import com.tornevel.eagle.R;

// 更改闹钟计划页面中闹钟开关的监听器
class ResetAlertSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ResetScheduleActivity activity;

  ResetAlertSwitchListener(ResetScheduleActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked == true)
    {
    	this.activity.timeSettingLayout.setVisibility(View.VISIBLE);
    	// alertOff plays the role that isRemindOn plays on the create page. While it is false, a
    	// check only sets it true; once it is true, each check calls toSetAlertTime(null). The off
    	// branch does not reset it.
    	if (this.activity.alertOff == true)
    	{
    		this.activity.toSetAlertTime(null);
    	}else{
    		this.activity.alertOff = true;
    	}
    	this.activity.alertToggle.setBackgroundResource(R.drawable.richen_bnt_on);
    }else{
    	this.activity.alertToggle.setBackgroundResource(R.drawable.richen_bnt_off);
    	this.activity.timeSettingLayout.setVisibility(View.GONE);
    	this.activity.timePickerLayout.setVisibility(View.GONE);
    	// Drops the time picked earlier; ResetTimeChangedListener writes a new one when the picker
    	// moves.
    	this.activity.remindTime = "";
    }
  }
}
