/*
 * Describes one group of plan details with a name, an age range and a picture, and holds its
 * SchedulePlanDetailBean entries as a list. It is the element type of ScheduleCommPlansBean's
 * commplans list.
 */
package com.tornevel.eagle.model;

import java.util.List;

/**
 * 计划分组bean
 */
public class SchedulePlanGroupBean {

	private int id;

	private String itemPlanName;
	/**
	 * ageFrom and ageTo are kept as plain strings, so no numeric parsing or range check happens in
	 * this class.
	 */
	private String ageFrom;
	private String ageTo;
	private String pic;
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
		// Output leaves out id and pic, and itemPlanDetail is printed through the list's own
		// toString.
		return "[itemPlanName:" + itemPlanName + ",ageFrom:" + ageFrom + ",ageTo:" + ageTo + ",itemPlanDetail:" + itemPlanDetail + "]";
	}

}
