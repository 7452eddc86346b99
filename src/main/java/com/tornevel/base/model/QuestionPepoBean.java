/*
 * Carries answer counts for a question as four text values and can be sent in a Parcel, with
 * writeToParcel and createFromParcel handling item1 to item4 in the same order.
 */
package com.tornevel.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问题答题人数基类
 *
 */
public class QuestionPepoBean implements Parcelable {
    public String item1;// 总共选中的人数

    public String item2;// 第item2选项选中的人数

    public String item3;// 第item3选项选中的人数

    public String item4;// 第item4选项选中的人数

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written as a string, null included, so the reader gets null back wherever
        // null was written.
        dest.writeString(item1);
        dest.writeString(item2);
        dest.writeString(item3);
        dest.writeString(item4);
    }

    public static final Parcelable.Creator<QuestionPepoBean> CREATOR = new Creator<QuestionPepoBean>() {

        @Override
        public QuestionPepoBean[] newArray(int size) {
            return null;
        }

        @Override
        public QuestionPepoBean createFromParcel(Parcel source) {
            QuestionPepoBean bean = new QuestionPepoBean();
            bean.item1 = source.readString();
            bean.item2 = source.readString();
            bean.item3 = source.readString();
            bean.item4 = source.readString();
            return bean;
        }
    };
}
