/*
 * Stores one answer option in the question table and can be passed between Android components as a
 * Parcelable. The @Foreign annotation ties each option to its parent QuestionsBean through the
 * parentId column.
 */
package com.tornevel.eagle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;

@Table(name="question")
public class QuestionBean extends BaseDbBean implements Parcelable{
	/**
	 * This parent link is not written to the parcel, so an option rebuilt from a parcel has
	 * questions set to null.
	 */
	@Foreign(column="parentId",foreign="questionId")
	public QuestionsBean questions;
	
	@Column(column="questionOptionKey")
	public String questionOptionKey;
	@Column(column="questionOption")
	public String questionOption;
	@Column(column="questionOptionImage")
	public String questionOptionImage;
	@Column(column="state")
	public String state="";
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The write order here must match the read order in createFromParcel; swapping two lines
		// on only one side would swap those fields when the object is rebuilt.
		parcel.writeString(questionOptionKey);
		parcel.writeString(questionOption);
		parcel.writeString(questionOptionImage);
		parcel.writeString(state);
	}
	
	public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
		@Override
		public QuestionBean createFromParcel(Parcel source) {
			QuestionBean mQuestionPepoBean = new QuestionBean();
			mQuestionPepoBean.questionOptionKey = source.readString();
			mQuestionPepoBean.questionOption = source.readString();
			mQuestionPepoBean.questionOptionImage = source.readString();
			mQuestionPepoBean.state = source.readString();
			return mQuestionPepoBean;
		}
		@Override
		public QuestionBean[] newArray(int size) {
			return null;
		}
	};
}
