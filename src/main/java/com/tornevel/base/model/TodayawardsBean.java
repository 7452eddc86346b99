/*
 * Describes one award claimed today: display and jump settings, an activity ID and an integer key.
 * The outUrl field starts as an empty string rather than null.
 */
package com.tornevel.base.model;

import java.io.Serializable;

/**
 * 今日领取Bean
 * 
 */
public class TodayawardsBean implements Serializable {
	public String awardName;
	public String pic;
	public String browseType;
	public String jumpType;
	public String outUrl="";
	public String awardSupport;
	public String goodsActivityId;
	public String outUrlTitle;
	
	public int key;
}
