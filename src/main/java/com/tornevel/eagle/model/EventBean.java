/*
 * Describes one activity: its area, type, pictures, address, start and end times, title, detail,
 * whether the user joined, and status, added to H5Bean's fields. It is Parcelable. writeToParcel
 * writes a fixed sequence of values, and CREATOR rebuilds a new instance by reading the same
 * sequence back.
 */
package com.tornevel.eagle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动列表
 */
public class EventBean extends H5Bean implements Parcelable {

  // 活动ID
  public String  activityId;
  // 活动区域
  public String  activityAreaType;
  // 活动类型
  public String  activityType;
  // 活动封面缩略图地址
  public String  activityPicSmall;
  // 活动地址
  public String  activityAddress;
  // 活动开始时间
  public long    activityStartdate;
  // 活动结束时间
  public long    activityEndtime;
  // 活动标题
  public String  activityTitle;
  public String  activityPic;
  public String  activityDetail;
  // 用户是否已经参与该活动
  public boolean hasDone;
  // 状态
  public int     status;
  /**
   * createFromParcel must mirror writeToParcel exactly: five strings, two longs, two more strings,
   * a byte for hasDone and an int for status. Reordering either side shifts every later value.
   */
  public static final Parcelable.Creator<EventBean> CREATOR = new Parcelable.Creator<EventBean>() {
    @Override
    public EventBean createFromParcel(Parcel source) {
      EventBean eventBean = new EventBean();
      eventBean.activityId = source.readString();
      eventBean.activityAreaType = source.readString();
      eventBean.activityType = source.readString();
      eventBean.activityPicSmall = source.readString();
      eventBean.activityAddress = source.readString();
      eventBean.activityStartdate = source.readLong();
      eventBean.activityEndtime = source.readLong();
      eventBean.activityTitle = source.readString();
      eventBean.activityDetail = source.readString();
      // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
      eventBean.hasDone = source.readByte() != 0;
      eventBean.status = source.readInt();
      return eventBean;
    }

    @Override
    public EventBean[] newArray(int size) {
      return null;
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.activityId);
    dest.writeString(this.activityAreaType);
    dest.writeString(this.activityType);
    dest.writeString(this.activityPicSmall);
    dest.writeString(this.activityAddress);
    dest.writeLong(this.activityStartdate);
    dest.writeLong(this.activityEndtime);
    dest.writeString(this.activityTitle);
    dest.writeString(this.activityDetail);
    // The boolean goes out as a single byte, 1 for true and 0 for false.
    dest.writeByte((byte) (this.hasDone ? 1 : 0));
    dest.writeInt(this.status);
  }
}
