/*
 * Describes one level group of a quiz, stored in the level table. It holds the type, name, start
 * and end times, unlock status, owning quiz id and server time. xUtils annotations tie it to its
 * parent LevelsListBean and to the QuestionsBean rows whose parentId matches its id column. It is
 * Parcelable, writing seven fields and reading them back in the same order.
 */
package com.tornevel.eagle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;

/**
 * Levels等级2
 */
@Table(name = "level")
public class LevelsBean extends BaseDbBean implements Parcelable {

	// 分类ID
	@Column(column = "groupType")
	public String groupType;
	// 分类名称
	@Column(column = "groupName")
	public String groupName;
	// 分类开始时间
	@Column(column = "groupStartTime")
	public Long groupStartTime;
	// 分类结束时间
	@Column(column = "groupEndTime")
	public Long groupEndTime;
	@Column(column = "status")
	// 解锁状态
	public String status;
	@Column(column = "quizId")
	public String quizId;
	// 当前服务器时间
	@Column(column = "currentTime")
	public Long currentTime;
	// 分类下试题
	@Finder(targetColumn = "parentId", valueColumn = "id")
	public ArrayList<QuestionsBean> questions;

	/**
	 * The parentId column holds the quizId of the owning LevelsListBean; the list side finds its
	 * groups through this same column.
	 */
	@Foreign(column = "parentId", foreign = "quizId")
	public LevelsListBean levelsListBean;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.groupType);
		dest.writeString(this.groupName);
		dest.writeLong(this.groupStartTime);
		dest.writeLong(this.groupEndTime);
		dest.writeString(this.status);
		dest.writeString(this.quizId);
		dest.writeLong(this.currentTime);
	}

	/**
	 * Reads in writeToParcel's order: two strings, two longs, two strings, one long; each read
	 * long is boxed into the Long field.
	 */
	public static final Parcelable.Creator<LevelsBean> CREATOR = new Parcelable.Creator<LevelsBean>() {
		@Override
		public LevelsBean createFromParcel(Parcel source) {
			LevelsBean levelsBean = new LevelsBean();
			levelsBean.groupType = source.readString();
			levelsBean.groupName = source.readString();
			levelsBean.groupStartTime = source.readLong();
			levelsBean.groupEndTime = source.readLong();
			levelsBean.status = source.readString();
			levelsBean.quizId = source.readString();
			levelsBean.currentTime = source.readLong();
			return levelsBean;
		}

		@Override
		public LevelsBean[] newArray(int size) {
			return null;

		}
	};
}
