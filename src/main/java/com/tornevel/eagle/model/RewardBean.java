/*
 * Holds one award description url string, which stays null until it is assigned.
 */
package com.tornevel.eagle.model;

public class RewardBean {
	public String awardDescUrl;
}
