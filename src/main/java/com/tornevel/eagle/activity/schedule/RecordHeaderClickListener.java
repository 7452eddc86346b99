/*
 * Opens the photo panel of ScheduleRecordAndTimingActivity when the grid header is tapped; taps
 * made while picPanelShown is true do nothing.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

// 计划详情页中点击照片墙预览头部时打开照片墙的监听器
class RecordHeaderClickListener
  implements View.OnClickListener
{
  final ScheduleRecordAndTimingActivity.PicGridAdapter adapter;

  RecordHeaderClickListener(ScheduleRecordAndTimingActivity.PicGridAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View v)
  {
    if (!this.adapter.activity.picPanelShown)
    	this.adapter.activity.showPicPanel();
  }
}
