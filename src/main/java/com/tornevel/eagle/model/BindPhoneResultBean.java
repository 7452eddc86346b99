/*
 * Phone-binding reply adding the player's current and total credit, both strings.
 */
package com.tornevel.eagle.model;

public class BindPhoneResultBean extends BaseSeverResponseBean {
	/**
	 * 当前玩家积分
	 */
	public String currentCredit;
	/**
	 * 总积分
	 */
	public String totalCredit;
	
}
