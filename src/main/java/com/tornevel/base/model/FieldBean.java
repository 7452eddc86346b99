/*
 * Holds one extra form field and lets it cross Android component boundaries as a Parcelable;
 * writeToParcel and CREATOR.createFromParcel must handle the six fields in the same order.
 */
package com.tornevel.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @category 附加字段bean
 */
public class FieldBean implements Parcelable {
	public boolean isRequired;
	public int fieldType;// 字段类型 -1：文本输入框 1：图片上传
	public String fieldDesc;
	public int displayOrder; // 字段序号
	public String fieldName;
	public String userSubData;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// isRequired is written as the int 1 or 0; on read, 1 becomes true and any other int
		// becomes false.
		dest.writeInt(isRequired ? 1 : 0);
		dest.writeInt(fieldType);
		dest.writeString(fieldDesc);
		dest.writeInt(displayOrder);
		dest.writeString(fieldName);
		dest.writeString(userSubData);
	}

	/**
	 * CREATOR is the static field Android looks up by name to rebuild FieldBean instances from a
	 * parcel.
	 */
	public static final Parcelable.Creator<FieldBean> CREATOR = new Parcelable.Creator<FieldBean>() {
		@Override
		public FieldBean createFromParcel(Parcel source) {
			FieldBean fieldBean = new FieldBean();
			fieldBean.isRequired = source.readInt() == 1 ? true : false;
			fieldBean.fieldType = source.readInt();
			fieldBean.fieldDesc = source.readString();
			fieldBean.displayOrder = source.readInt();
			fieldBean.fieldName = source.readString();
			fieldBean.userSubData = source.readString();
			return fieldBean;
		}

		@Override
		public FieldBean[] newArray(int size) {
			return null;
		}
	};
}
