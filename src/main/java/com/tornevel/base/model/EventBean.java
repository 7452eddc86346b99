/*
 * Holds one online activity and passes it between components as a Parcelable. writeToParcel and
 * the CREATOR's createFromParcel must handle the same fields in the same order, because a Parcel
 * is read back strictly by position; a new field has to be added at matching places in both.
 */
package com.tornevel.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网络活动对象
 */
public class EventBean implements Parcelable {

    public String activityId; // 活动 ID
    public String activityType; // 活动类型 0：投票 1：报名 2：无实际内容链接
    public String activityPic; // 活动图片接口属性
    public String activityPicSmall; // 活动图片列表属性
    public String activityAddress; // 活动地址
    public long activityStartdate; // 活动开始时间
    public long activityEndtime; // 活动结束时间
    public String activityTitle; // 活动标题
    public String activityDetail; // 活动介绍
    public boolean hasDone;// 是否完成或者报名
    public int status; // 0：活动未开始 1：活动中 2：活动已结束
    public String personNum; // 參与人数
    public String voteType;// 1单选，不为1多选
    /**
     * Android looks this static field up by the name CREATOR when unparceling, so it must stay
     * public static final.
     */
    public static final Parcelable.Creator<EventBean> CREATOR = new Parcelable.Creator<EventBean>() {

        @Override
        public EventBean[] newArray(int size) {
            return null;
        }

        @Override
        public EventBean createFromParcel(Parcel in) {
            // Starts from the public no-arg constructor and fills the fields in exactly the order
            // writeToParcel wrote them.
            EventBean mEventBean = new EventBean();
            mEventBean.activityId = in.readString();
            mEventBean.activityType = in.readString();
            mEventBean.activityPicSmall = in.readString();
            mEventBean.activityAddress = in.readString();
            mEventBean.activityStartdate = in.readLong();
            mEventBean.activityEndtime = in.readLong();
            mEventBean.activityTitle = in.readString();
            mEventBean.activityDetail = in.readString();
            mEventBean.hasDone = in.readByte() != 0;
            mEventBean.status = in.readInt();
            mEventBean.personNum = in.readString();
            mEventBean.voteType = in.readString();
            return mEventBean;
        }
    };

    public EventBean() {
    }

    @Override
    public int describeContents() {
        // Only strings, longs, ints and a byte are written, no file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityId);
        dest.writeString(activityType);
        dest.writeString(activityPicSmall);
        dest.writeString(activityAddress);
        dest.writeLong(activityStartdate);
        dest.writeLong(activityEndtime);
        dest.writeString(activityTitle);
        dest.writeString(activityDetail);
        // A boolean travels as one byte: true is written as 1, and the reader turns any non-zero
        // byte back into true.
        dest.writeByte((byte) (hasDone ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(personNum);
        dest.writeString(voteType);
    }
}
