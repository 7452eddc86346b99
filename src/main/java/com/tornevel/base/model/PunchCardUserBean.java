/*
 * Holds one user's icon, nickname and two punch counts as text.
 */
package com.tornevel.base.model;

/**
 * 打卡用户数据
 *
 * 
 */

public class PunchCardUserBean {

	public String headIcon;
	
	public String nickName;
	
	public String totalPunchCount;
	
	public String cmPunchCount;
}
