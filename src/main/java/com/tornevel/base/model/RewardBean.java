/*
 * Holds the image address for one reward entry.
 */
package com.tornevel.base.model;

/**
 * 每期奖励的bean
 *
 * 
 */

public class RewardBean {
	public String awardDescUrl;// 图片的地址
}
