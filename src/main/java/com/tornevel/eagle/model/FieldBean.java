/*
 * Describes one sign-up form field. It holds whether the field is required, its type, description,
 * display order, name, the value being entered and what the user already submitted. It is
 * Parcelable: all seven fields are written and read in one fixed sequence, with the required flag
 * carried as an int.
 */
package com.tornevel.eagle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 报名字段
 */
public class FieldBean  implements Parcelable {

  // 是否必填
  public boolean  isRequired;
  // 字段类型
  public int      fieldType;
  // 字段描述
  public String   fieldDesc;
  // 显示顺序
  public int      displayOrder;
  // 字段名称
  public String   fieldName;
  //填写的内容
  public String   fieldValue;
  //用户已提交的内容
  public String   userSubData;
  /**
   * The reads must follow writeToParcel's order: isRequired, fieldType, fieldDesc, displayOrder,
   * fieldName, fieldValue, userSubData.
   */
  public static final Parcelable.Creator<FieldBean> CREATOR = new Parcelable.Creator<FieldBean>() {
    @Override
    public FieldBean createFromParcel(Parcel source) {
      FieldBean fieldBean = new FieldBean();
      // Only the value 1 reads as true; writeToParcel writes 1 or 0, so isRequired survives a
      // round trip.
      fieldBean.isRequired = source.readInt() == 1;
      fieldBean.fieldType = source.readInt();
      fieldBean.fieldDesc = source.readString();
      fieldBean.displayOrder = source.readInt();
      fieldBean.fieldName = source.readString();
      fieldBean.fieldValue = source.readString();
      fieldBean.userSubData = source.readString();
      return fieldBean;
    }

    @Override
    public FieldBean[] newArray(int size) {
      return null;
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The boolean is written as an int, 1 or 0, to pair with the readInt comparison in CREATOR.
    dest.writeInt(this.isRequired ? 1 : 0);
    dest.writeInt(this.fieldType);
    dest.writeString(this.fieldDesc);
    dest.writeInt(this.displayOrder);
    dest.writeString(this.fieldName);
    dest.writeString(this.fieldValue);
    dest.writeString(this.userSubData);
  }
}
