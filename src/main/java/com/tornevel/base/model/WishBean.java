/*
 * Holds one wish-list item and passes it between Android components as a Parcelable. writeToParcel
 * writes four strings and then a long, and CREATOR reads them back in the same order to rebuild
 * the bean.
 */
package com.tornevel.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 心愿单bean
 */
public class WishBean implements Parcelable {
	public String wishId;
	public String needSpendFlower;
	public String title;
	public String pic;
	public long exchangeDate;

	public WishBean() {
	}

	/**
	 * Sets the four string fields and leaves exchangeDate at 0, since it takes no date argument.
	 */
	public WishBean(String wishId, String needSpendFlower, String title,
			String pic) {
		this.wishId = wishId;
		this.needSpendFlower = needSpendFlower;
		this.title = title;
		this.pic = pic;
	}

	public static final Parcelable.Creator<WishBean> CREATOR = new Parcelable.Creator<WishBean>() {
		@Override
		public WishBean createFromParcel(Parcel parcel) {
			// Reads in exactly the order writeToParcel writes: wishId, needSpendFlower, title,
			// pic, then exchangeDate. Reordering either side shifts every later value.
			WishBean product = new WishBean();
			product.wishId = parcel.readString();
			product.needSpendFlower = parcel.readString();
			product.title = parcel.readString();
			product.pic = parcel.readString();
			product.exchangeDate = parcel.readLong();
			return product;
		}

		@Override
		public WishBean[] newArray(int size) {
			return null;
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because the bean holds only strings and a long, with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(wishId);
		dest.writeString(needSpendFlower);
		dest.writeString(title);
		dest.writeString(pic);
		dest.writeLong(exchangeDate);
	}
}
