/*
 * Holds one purchase activity as plain state behind getters and setters: text and picture fields
 * describing it, a price, a join count, purchase and server times, a success flag and a list of
 * goods. No setter checks or converts its argument, so each value is stored as passed and read
 * back unchanged. Fields that are never set keep Java defaults: null for strings and the goods
 * list, 0 for numbers, and false for success.
 */
package com.tornevel.eagle.model;

import java.util.List;

public class MagicalInfoBean {

	private String activityPic;
	private String title;
	private String activitydetailhtml5;
	/**
	 * Purchase start, purchase end and serverTime are longs, while the activity start and end
	 * further down are strings; nothing here converts between the two forms.
	 */
	private long purchaseEndTime;
	private String activitydetail;
	private String mustknown;
	/**
	 * Price is a double, so sums of prices can carry binary rounding error.
	 */
	private double price;
	private String purchaseActivityId;
	private int joinPerson;
	private String activityEndtime;
	private long purchaseStartTime;
	private long serverTime;
	private String activityStarttime;
	private String servicePhone;
	private String place;
	/**
	 * Stays false until setSuccess is called, so an unset bean reads as unsuccessful.
	 */
	private boolean success;
	/**
	 * getGoods hands back this same list reference and setGoods keeps the caller's list, so a
	 * change made through either side is seen by both.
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
	public List<MagicalGoodsBean> getGoods() {
		return goods;
	}
	public void setGoods(List<MagicalGoodsBean> goods) {
		this.goods = goods;
	}
}
