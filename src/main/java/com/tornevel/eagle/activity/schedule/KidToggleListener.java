/*
 * Shows or hides the kid picker frame to match the switch, and swaps the switch's on and off
 * image.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;
import android.widget.CompoundButton;

import com.tornevel.eagle.R;

// 设置日程时间页面中选择孩子开关的监听器
class KidToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final SetScheduleActivity activity;

  KidToggleListener(SetScheduleActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked == true)
    {
    	// The frame is shown before the image changes; the order has no effect on the result.
    	this.activity.kidsSelectFrame.setVisibility(View.VISIBLE);
    	this.activity.kidSelectToggleBtn.setBackgroundResource(R.drawable.richen_bnt_on);
    }else{
    	this.activity.kidSelectToggleBtn.setBackgroundResource(R.drawable.richen_bnt_off);
    	// GONE hides the frame and also frees its space in the layout.
    	this.activity.kidsSelectFrame.setVisibility(View.GONE);
    }
  }
}
