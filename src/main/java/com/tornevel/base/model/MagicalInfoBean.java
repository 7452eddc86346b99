/*
 * Holds the purchase details of one activity: price, texts, place, contact, times, participant
 * count, a success flag and the list of items for sale. Every field is private and reached through
 * a plain getter and setter pair, with no checks or conversion. It is not Parcelable, unlike the
 * MagicalGoodsBean items it lists.
 */
package com.tornevel.base.model;

import java.util.List;

/**
 * @category 神奇的购买 项目 购买信息
 */
public class MagicalInfoBean {

	/**
	 * price is a double, so an amount such as 0.1 is stored in binary floating point and may not
	 * be exact.
	 */
	private double price;
	private String purchaseActivityId;
	private String activitydetailhtml5;
	private String activitydetail;
	private String servicePhone;
	/**
	 * The activity start and end times are strings, while the purchase window and server time are
	 * longs; the two kinds of value cannot be compared directly.
	 */
	private String activityStarttime;
	private String place;
	private String mustknown;
	private String title;
	private String activityPic;
	private String activityEndtime;
	private long purchaseEndTime;
	private long purchaseStartTime;
	private int joinPerson;
	private long serverTime;
	private boolean success;
	/**
	 * goods is null until it is set.
	 */
	private List<MagicalGoodsBean> goods;
	
	
	public String getActivityPic() {
		return activityPic;
	}

	public void setActivityPic(String activityPic) {
		this.activityPic = activityPic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}	

	public String getActivitydetailhtml5() {
		return activitydetailhtml5;
	}

	public void setActivitydetailhtml5(String activitydetailhtml5) {
		this.activitydetailhtml5 = activitydetailhtml5;
	}
	

	public long getPurchaseEndTime() {
		return purchaseEndTime;
	}

	public void setPurchaseEndTime(long purchaseEndTime) {
		this.purchaseEndTime = purchaseEndTime;
	}	

	public String getActivitydetail() {
		return activitydetail;
	}

	public void setActivitydetail(String activitydetail) {
		this.activitydetail = activitydetail;
	}

	public String getMustknown() {
		return mustknown;
	}

	public void setMustknown(String mustknown) {
		this.mustknown = mustknown;
	}

	/**
	 * getPrice and setPrice pass the double through unchanged, with no rounding.
	 */
	public double getPrice() {
		return price;
	}
	
	public void setPrice(double price) {
		this.price = price;
	}
	
	public String getPurchaseActivityId() {
		return purchaseActivityId;
	}
	
	public void setPurchaseActivityId(String purchaseActivityId) {
		this.purchaseActivityId = purchaseActivityId;
	}
	
	public int getJoinPerson() {
		return joinPerson;
	}
	public void setJoinPerson(int joinPerson) {
		this.joinPerson = joinPerson;
	}
	
	public String getActivityEndtime() {
		return activityEndtime;
	}
	public void setActivityEndtime(String activityEndtime) {
		this.activityEndtime = activityEndtime;
	}

	public long getPurchaseStartTime() {
		return purchaseStartTime;
	}

	public void setPurchaseStartTime(long purchaseStartTime) {
		this.purchaseStartTime = purchaseStartTime;
	}

	public long getServerTime() {
		return serverTime;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public String getActivityStarttime() {
		return activityStarttime;
	}
	
	public void setActivityStarttime(String activityStarttime) {
		this.activityStarttime = activityStarttime;
	}
	
	public String getServicePhone() {
		return servicePhone;
	}
	
	public void setServicePhone(String servicePhone) {
		this.servicePhone = servicePhone;
	}
	
	public String getPlace() {
		return place;
	}
	
	public void setPlace(String place) {
		this.place = place;
	}
	
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	/**
	 * getGoods returns the stored list itself, so changes made through it show up in this bean;
	 * setGoods likewise keeps the caller's list rather than copying it.
	 */
	public List<MagicalGoodsBean> getGoods() {
		return goods;
	}
	public void setGoods(List<MagicalGoodsBean> goods) {
		this.goods = goods;
	}
			
}
