/*
 * Stores one answer option in the question table, linked by its parentId column to the questionId
 * of its QuestionsBean, and can be sent in a Parcel. Only the four text fields travel through the
 * parcel; the parent link is not written, so a bean rebuilt by CREATOR has no parent set.
 */
package com.tornevel.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 问题-选项
 * 
 * 
 */
@Table(name = "question")
public class QuestionBean extends BaseDbBean implements Parcelable {

    /**父亲问题 */
    @Foreign(column = "parentId", foreign = "questionId")
    public QuestionsBean questions;
    /** 选项编号 */
    @Column(column = "questionOptionKey")
    public String questionOptionKey;

    /** 选项内容 */
    @Column(column = "questionOption")
    public String questionOption;

    /** 选项图片 */
    @Column(column = "questionOptionImage")
    public String questionOptionImage;

    /** 是否用户选中，true为选中，false为没选中 */
    @Column(column = "state")
    public String state = "";

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in createFromParcel, or the fields come back
        // swapped.
        dest.writeString(questionOptionKey);
        dest.writeString(questionOption);
        dest.writeString(questionOptionImage);
        dest.writeString(state);
    }

    public static final Parcelable.Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {

        @Override
        public QuestionBean[] newArray(int size) {
            return null;
        }

        @Override
        public QuestionBean createFromParcel(Parcel source) {
            QuestionBean bean = new QuestionBean();
            bean.questionOptionKey = source.readString();
            bean.questionOption = source.readString();
            bean.questionOptionImage = source.readString();
            bean.state = source.readString();
            return bean;
        }
    };
}
