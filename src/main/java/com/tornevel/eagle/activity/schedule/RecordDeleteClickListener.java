/*
 * Removes one picture from the photo wall of ScheduleRecordAndTimingActivity. Its id is queued in
 * deletedPicIds, the item leaves picItems and the grid adapter is refreshed. When the list has no
 * add-button item, one is appended after the removal.
 */
package com.tornevel.eagle.activity.schedule;

import android.util.Log;
import android.view.View;

import java.util.Iterator;

// 计划详情页中点击删除照片墙图片的监听器
class RecordDeleteClickListener
  implements View.OnClickListener
{
  final ScheduleRecordAndTimingActivity.PicGridAdapter adapter;
  /**
   * Index into picItems; it must point at a picture item, because getPicId is read from it.
   */
  private final int position;

  RecordDeleteClickListener(ScheduleRecordAndTimingActivity.PicGridAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public void onClick(View v)
  {
    this.adapter.activity.deletedPicIds.add(this.adapter.activity.picItems.get(this.position).getPicId());
    // Logs every queued id, not only the new one.
    Iterator picIdIterator = this.adapter.activity.deletedPicIds.iterator();
    while (picIdIterator.hasNext())
    {
      String str = (String)picIdIterator.next();
      Log.e(ScheduleRecordAndTimingActivity.TAG, "delete file id=" + str);
    }
    Iterator picItemIterator = this.adapter.activity.picItems.iterator();
    // 列表中已有"添加"按钮项时只删除图片，否则删除后补上一个"添加"按钮项
    boolean hasAddButton = false;
    while (picItemIterator.hasNext())
    {
      if (((ScheduleRecordAndTimingActivity.PicItem)picItemIterator.next()).isAddButtonFlag())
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
    // For example, pictures [A, B, C] with no add button and a delete at index 1 give [A, C, add].
    this.adapter.activity.picItems.remove(this.position);
    // PicItem is an inner class, so it is created through the activity instance.
    ScheduleRecordAndTimingActivity.PicItem picItem = this.adapter.activity.new PicItem();
    picItem.setAddButton(true);
    picItem.setLocalFile(false);
    this.adapter.activity.picItems.add(picItem);
    this.adapter.notifyDataSetChanged();
  }
}
