/*
 * Describes one checklist task: description, picture, task type and a done flag.
 */
package com.tornevel.base.model;

import java.io.Serializable;

/**
 * 清单里礼物Bean
 *
 */
public class TodayGiftsBean implements Serializable {

	public String desc;
	public boolean hasDone;
	public String pic;
	public int taskType;
}
