package com.tornevel.eagle.model;

/**
 * 投票选项
 */
public class ChooseBean {

	// 选项ID
	public String id;
	// 选项名称
	public String activityContent;
	// 比例
	public double rate;
	// 是否已投票
	public boolean votedItem;
}
