/*
 * Maps one level group to the level table via xUtils and makes it Parcelable. Its questions are
 * found as QuestionsBean rows whose parentId equals this row's id column. levelsListBean links it
 * to its parent quiz through the same parentId column. Only seven scalar fields cross a parcel.
 */
package com.tornevel.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;

/**
 * @category 级别
 */
@Table(name = "level")
public class LevelsBean extends BaseDbBean implements Parcelable {
	// groupType 1可玩 2。在玩 3，已结束， 4，未开始
	@Column(column = "groupType")
	public String groupType;
	@Column(column = "groupName")
	public String groupName;
	@Column(column = "groupStartTime")
	public Long groupStartTime;
	@Column(column = "groupEndTime")
	public Long groupEndTime;
	@Finder(targetColumn = "parentId", valueColumn = "id")
	public ArrayList<QuestionsBean> questions;
	@Column(column = "status")
	public String status;
	@Column(column = "quizId")
	public String quizId;
	@Foreign(column = "parentId", foreign = "quizId")
	public LevelsListBean levelsListBean;

	@Column(column = "currentTime")
	public Long currentTime;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(groupType);
		dest.writeString(groupName);
		// writeLong takes a primitive, so groupStartTime, groupEndTime and currentTime are unboxed
		// here and must be non-null.
		dest.writeLong(groupStartTime);
		dest.writeLong(groupEndTime);
		dest.writeString(status);
		dest.writeString(quizId);
		dest.writeLong(currentTime);
	}

	public static final Parcelable.Creator<LevelsBean> CREATOR = new Parcelable.Creator<LevelsBean>() {
		@Override
		public LevelsBean createFromParcel(Parcel source) {
			// questions and levelsListBean are not parceled, so a copy read back from a parcel has
			// them null.
			LevelsBean des = new LevelsBean();
			des.groupType = source.readString();
			des.groupName = source.readString();
			des.groupStartTime = source.readLong();
			des.groupEndTime = source.readLong();
			des.status = source.readString();
			des.quizId = source.readString();
			des.currentTime = source.readLong();
			return des;
		}

		@Override
		public LevelsBean[] newArray(int size) {
			return null;
		}
	};

}
