/*
 * Wish entry with id, flower cost, title, picture and exchange date, made Parcelable so Android
 * can pass it between components. writeToParcel and CREATOR must handle the fields in the same
 * order, or values land in the wrong fields on the receiving side.
 */
package com.tornevel.eagle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 许愿百宝箱惩罚或奖励实体
 * 
 * 
 */
public class WishBean implements Parcelable {

	public String wishId;
	public String needSpendFlower;
	public String title;
	public String pic;
	public long exchangeDate;

	public WishBean() {
		super();
	}

	/**
	 * exchangeDate is not a parameter and stays at 0.
	 */
	public WishBean(String wishId, String needSpendFlower, String title, String pic) {
		super();
		this.wishId = wishId;
		this.needSpendFlower = needSpendFlower;
		this.title = title;
		this.pic = pic;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is four strings and then the long, and createFromParcel must read them back
		// in exactly this order.
		dest.writeString(wishId);
		dest.writeString(needSpendFlower);
		dest.writeString(title);
		dest.writeString(pic);
		dest.writeLong(exchangeDate);
	}

	public static final Parcelable.Creator<WishBean> CREATOR = new Creator<WishBean>() {

		@Override
		public WishBean createFromParcel(Parcel source) {
			WishBean wishBean = new WishBean();
			wishBean.wishId = source.readString();
			wishBean.needSpendFlower = source.readString();
			wishBean.title = source.readString();
			wishBean.pic = source.readString();
			wishBean.exchangeDate = source.readLong();
			return wishBean;
		}

		@Override
		public WishBean[] newArray(int size) {
			// Math.max turns a negative size into 0, so no NegativeArraySizeException is thrown.
			// For example, size -3 gives an empty array.
			return new WishBean[Math.max(size, 0)];
		}
	};

}
