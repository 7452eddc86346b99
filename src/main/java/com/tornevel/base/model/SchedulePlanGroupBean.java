/*
 * Groups plan details under one named item, with a picture and an age range from ageFrom to ageTo,
 * both kept as strings. toString covers the name, the age range and the detail list, and leaves
 * out id and pic.
 */
package com.tornevel.base.model;

import java.util.List;

public class SchedulePlanGroupBean {
	private int id;
	private String pic;
	private String itemPlanName;
	private String ageTo;
	private String ageFrom;
	/**
	 * May be null, in which case toString prints null for it.
	 */
	private List<SchedulePlanDetailBean> itemPlanDetail;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getItemPlanName() {
		return itemPlanName;
	}
	public void setItemPlanName(String itemPlanName) {
		this.itemPlanName = itemPlanName;
	}
	public String getAgeTo() {
		return ageTo;
	}
	public void setAgeTo(String ageTo) {
		this.ageTo = ageTo;
	}
	public String getAgeFrom() {
		return ageFrom;
	}
	public void setAgeFrom(String ageFrom) {
		this.ageFrom = ageFrom;
	}
	public List<SchedulePlanDetailBean> getItemPlanDetail() {
		return itemPlanDetail;
	}
	public void setItemPlanDetail(List<SchedulePlanDetailBean> itemPlanDetail) {
		this.itemPlanDetail = itemPlanDetail;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The list is appended through its own toString, so each SchedulePlanDetailBean prints
		// however its own toString renders it.
		builder.append("[").append("itemPlanName:").append(itemPlanName)
				.append(",").append("ageFrom:").append(ageFrom).append(",")
				.append("ageTo:").append(ageTo).append(",")
				.append("itemPlanDetail:").append(itemPlanDetail).append("]");
		return builder.toString();
	}
}
