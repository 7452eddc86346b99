/*
 * A plan entry with an int id, its group's parentId, a plan id and a name. It is Parcelable so it
 * can travel in an Intent or a Bundle, and it prints its four fields through toString.
 */
package com.tornevel.eagle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One common plan inside a SchedulePlanGroupBean; parentId is the id of its group.
 */
public class SchedulePlanDetailBean implements Parcelable {
	private int id;
	private String parentId;
	private String planId;
	private String planName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	@Override
	public String toString() {
		return "[id=" + id + ",parentId=" + parentId + ",planId=" + planId + ",planName=" + planName + "]";
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel data carries no field names, so this write order must match the read order in
		// createFromParcel. A new field has to go at the same position in both.
		dest.writeInt(id);
		dest.writeString(parentId);
		dest.writeString(planId);
		dest.writeString(planName);
	}

	public static final Parcelable.Creator<SchedulePlanDetailBean> CREATOR = new Parcelable.Creator<SchedulePlanDetailBean>() {
		@Override
		public SchedulePlanDetailBean createFromParcel(Parcel source) {
			// Reads back in the order writeToParcel used: int id, then parentId, planId and
			// planName. Swapping two reads would silently exchange those strings.
			SchedulePlanDetailBean bean = new SchedulePlanDetailBean();
			bean.id = source.readInt();
			bean.parentId = source.readString();
			bean.planId = source.readString();
			bean.planName = source.readString();
			return bean;
		}

		@Override
		public SchedulePlanDetailBean[] newArray(int size) {
			return new SchedulePlanDetailBean[size];
		}
	};
}
