/*
 * Describes one goods item: id, name, quantity and ticket date, all kept as strings, plus an int
 * selection flag that starts at 0. Getters and setters expose the fields, which otherwise have
 * package access. It is Parcelable: writeToParcel and CREATOR share one fixed order, and newArray
 * builds an array of the asked size.
 */
package com.tornevel.eagle.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 精灵商品Bean
 */
public class MagicalGoodsBean implements Parcelable{
	//商品id
	String goodsItemId;
	//商品名称
	String goodsItemName;
	//商品数量
	String goodsItemNum;
	//商品票据时间
	String goodsItemTicketDate;
	//标识是否选中
	int selected=0;

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public String getGoodsItemTicketDate() {
		return goodsItemTicketDate;

	}

	public void setGoodsItemTicketDate(String goodsItemTicketDate) {
		this.goodsItemTicketDate = goodsItemTicketDate;
	}

	public String getGoodsItemId() {
		return goodsItemId;
	}

	public void setGoodsItemId(String goodsItemId) {
		this.goodsItemId = goodsItemId;
	}

	public String getGoodsItemNum() {
		return goodsItemNum;
	}

	public void setGoodsItemNum(String goodsItemNum) {
		this.goodsItemNum = goodsItemNum;
	}

	public String getGoodsItemName() {
		return goodsItemName;
	}

	public void setGoodsItemName(String goodsItemName) {
		this.goodsItemName = goodsItemName;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The written order is id, number, name, date, selected, which differs from the
		// declaration order. createFromParcel follows this write order, so any change must be made
		// on both sides.
		dest.writeString(this.goodsItemId);
		dest.writeString(this.goodsItemNum);
		dest.writeString(this.goodsItemName);
		dest.writeString(this.goodsItemTicketDate);
		dest.writeInt(this.selected);

	}

	public static final Parcelable.Creator<MagicalGoodsBean> CREATOR = new Parcelable.Creator<MagicalGoodsBean>() {
		@Override
		public MagicalGoodsBean createFromParcel(Parcel source) {
			MagicalGoodsBean bb = new MagicalGoodsBean();
			bb.goodsItemId = source.readString();
			bb.goodsItemNum = source.readString();
			bb.goodsItemName = source.readString();
			bb.goodsItemTicketDate = source.readString();
			bb.selected = source.readInt();
			return bb;
		}

		@Override
		public MagicalGoodsBean[] newArray(int size) {
			// Returns an array of the requested length whose slots are all null.
			return new MagicalGoodsBean[size];
		}

	};
}
