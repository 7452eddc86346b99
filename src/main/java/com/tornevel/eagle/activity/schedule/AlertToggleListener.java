/*
 * Keeps the time section in step with the alert switch. isFirstLoad marks the first switch-on, the
 * one made while the page loads; that one shows the time without opening the picker, and any
 * switch-off also ends this phase.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;
import android.widget.CompoundButton;

import com.tornevel.eagle.R;

// 设置日程时间页面中闹钟开关的监听器
class AlertToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final SetScheduleActivity activity;

  AlertToggleListener(SetScheduleActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked == true)
    {
    	this.activity.timeSettingLayout.setVisibility(View.VISIBLE);
    	// 页面初次加载时打开开关只显示时间，之后打开开关时弹出时间选择
    	if (this.activity.isFirstLoad == true)
    	{
    		this.activity.isFirstLoad = false;
    	}else{
    		// toSetAlertTime is called with a null view.
    		this.activity.toSetAlertTime(null);
    	}
    	this.activity.alertToggleBtn.setBackgroundResource(R.drawable.richen_bnt_on);
    }else{
    	// Switching off also ends the first-load phase, so the next switch-on opens the picker.
    	this.activity.isFirstLoad = false;
    	this.activity.alertToggleBtn.setBackgroundResource(R.drawable.richen_bnt_off);
    	this.activity.timeSettingLayout.setVisibility(View.GONE);
    	this.activity.timePickerLayout.setVisibility(View.GONE);
    	// An empty remindTime stands for no reminder.
    	this.activity.remindTime = "";
    }
  }
}
