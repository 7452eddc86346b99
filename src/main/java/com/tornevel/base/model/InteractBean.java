/*
 * Describes one activity with its id, texts, picture and content link, and implements Parcelable
 * so it can travel in an Intent or Bundle; all six fields are strings written and read in one
 * fixed order.
 */
package com.tornevel.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @category 活动实体类
 */
public class InteractBean implements Parcelable {
	public String programId;//活动ID 唯一
	public String programTitle;//活动标题
	public String programDesc;
	public String programType;
	public String programPic;//列表图片
	public String htmlLink;//内容链接
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in createFromParcel; swapping two writes
		// would silently swap those fields on the receiving side.
		dest.writeString(programId);
		dest.writeString(programTitle);
		dest.writeString(programDesc);
		dest.writeString(programType);
		dest.writeString(programPic);
		dest.writeString(htmlLink);
	}

	public static final Parcelable.Creator<InteractBean> CREATOR = new Parcelable.Creator<InteractBean>() {
		@Override
		public InteractBean createFromParcel(Parcel source) {
			InteractBean des = new InteractBean();
			des.programId = source.readString();
			des.programTitle = source.readString();
			des.programDesc = source.readString();
			des.programType = source.readString();
			des.programPic = source.readString();
			des.htmlLink = source.readString();
			return des;
		}

		@Override
		public InteractBean[] newArray(int size) {
			return null;
		}
	};

}
