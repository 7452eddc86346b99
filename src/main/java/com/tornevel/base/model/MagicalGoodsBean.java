/*
 * Describes one purchasable item with its id, count, name, ticket date and a selection state, and
 * makes it Parcelable. The fields are package-private and reached through getters and setters.
 * writeToParcel and createFromParcel handle the five fields in one order: four strings, then the
 * selected int.
 */
package com.tornevel.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @category 神奇的购买 项目 列表
 */
public class MagicalGoodsBean implements Parcelable{
	
	String goodsItemId;
	String goodsItemNum;
	String goodsItemName;
	String goodsItemTicketDate;
	/**
	 * selected is an int, not a boolean, and starts at 0; the parcel carries its exact value.
	 */
	int selected = 0;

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
	
	public static final Parcelable.Creator<MagicalGoodsBean> CREATOR = new Parcelable.Creator<MagicalGoodsBean>(){
        @Override  
        public MagicalGoodsBean[] newArray(int size) { 
            // Returns an array of nulls of the requested length, which Android fills when it reads
            // arrays or lists of these items.
            return new MagicalGoodsBean[size];  
        }  
        @Override  
        public MagicalGoodsBean createFromParcel(Parcel in) {  
        	// The creator is declared inside this class, so it can set the package-private fields
        	// directly instead of calling the setters.
        	MagicalGoodsBean user = new MagicalGoodsBean();
            user.goodsItemId = in.readString();
            user.goodsItemNum = in.readString();
            user.goodsItemName = in.readString();
            user.goodsItemTicketDate = in.readString();
            user.selected = in.readInt();
            return user;  
        }  
    };  

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(goodsItemId);
		dest.writeString(goodsItemNum);
		dest.writeString(goodsItemName);
		dest.writeString(goodsItemTicketDate);
		dest.writeInt(selected);
	}  
	

}
