/*
 * Shows or hides the kid selection frame of CreateScheduleActivity from its switch, and swaps the
 * switch background between the on and off images.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;
import android.widget.CompoundButton;

import com.tornevel.eagle.R;

// 创建闹钟计划页面中添加孩子开关的监听器
class RepeatSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final CreateScheduleActivity activity;

  RepeatSwitchListener(CreateScheduleActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked == true)
    {
    	this.activity.kidsSelectFrame.setVisibility(View.VISIBLE);
    	this.activity.kidSelectToggle.setBackgroundResource(R.drawable.richen_bnt_on);
    }else{
    	this.activity.kidSelectToggle.setBackgroundResource(R.drawable.richen_bnt_off);
    	// Only visibility and background change here; anything chosen inside the frame is left as
    	// it was.
    	this.activity.kidsSelectFrame.setVisibility(View.GONE);
    }
  }
}
