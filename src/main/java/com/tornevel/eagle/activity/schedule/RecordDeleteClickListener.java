package com.tornevel.eagle.activity.schedule;

import android.util.Log;
import android.view.View;

import java.util.Iterator;

// 计划详情页中点击删除照片墙图片的监听器
class RecordDeleteClickListener
  implements View.OnClickListener
{
  final ScheduleRecordAndTimingActivity.PicGridAdapter adapter;
  private final int position;

  RecordDeleteClickListener(ScheduleRecordAndTimingActivity.PicGridAdapter paramPicGridAdapter, int paramInt)
  {
    this.adapter = paramPicGridAdapter;
    this.position = paramInt;
  }

  public void onClick(View paramView)
  {
    // The picId is read before the item is removed, because both use position in picItems.
    this.adapter.activity.deletedPicIds.add(this.adapter.activity.picItems.get(this.position).getPicId());
    Iterator localPicIdIterator = this.adapter.activity.deletedPicIds.iterator();
    while (localPicIdIterator.hasNext())
    {
      String str = (String)localPicIdIterator.next();
      Log.e(ScheduleRecordAndTimingActivity.TAG, "delete file id=" + str);
    }
    Iterator localPicItemIterator = this.adapter.activity.picItems.iterator();
    // 列表中已有"添加"按钮项时只删除图片，否则删除后补上一个"添加"按钮项
    boolean hasAddButton = false;
    while (localPicItemIterator.hasNext())
    {
      // Scans for an existing add-button item; the first match ends the scan.
      if (((ScheduleRecordAndTimingActivity.PicItem)localPicItemIterator.next()).isAddButtonFlag())
      {
        hasAddButton = true;
        break;
      }
    }
    if (hasAddButton)
    {
      this.adapter.activity.picItems.remove(this.position);
      this.adapter.notifyDataSetChanged();
      return;
    }
    // With no add-button item present, the freed slot gets a new add-button item at the end,
    // marked as not a local file.
    this.adapter.activity.picItems.remove(this.position);
    ScheduleRecordAndTimingActivity.PicItem localPicItem = this.adapter.activity.new PicItem();
    localPicItem.setAddButton(true);
    localPicItem.setLocalFile(false);
    this.adapter.activity.picItems.add(localPicItem);
    this.adapter.notifyDataSetChanged();
  }
}
