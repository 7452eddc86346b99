/*
 * Four option strings that can be passed between Android components as a Parcelable, written and
 * read back in field order.
 */
package com.tornevel.eagle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionPepoBean implements Parcelable{
	public String item1;
	public String item2;
	public String item3;
	public String item4;
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes item1 through item4 in order. createFromParcel reads them in the same order, so
		// reordering only one side mixes up the items.
		parcel.writeString(item1);
		parcel.writeString(item2);
		parcel.writeString(item3);
		parcel.writeString(item4);
	}
	
	public static final Creator<QuestionPepoBean> CREATOR = new Creator<QuestionPepoBean>() {
		@Override
		public QuestionPepoBean createFromParcel(Parcel source) {
			QuestionPepoBean mQuestionPepoBean = new QuestionPepoBean();
			mQuestionPepoBean.item1 = source.readString();
			mQuestionPepoBean.item2 = source.readString();
			mQuestionPepoBean.item3 = source.readString();
			mQuestionPepoBean.item4 = source.readString();
			return mQuestionPepoBean;
		}
		@Override
		public QuestionPepoBean[] newArray(int size) {
			return null;
		}
	};
}
