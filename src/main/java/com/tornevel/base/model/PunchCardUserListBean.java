/*
 * Holds the current user's rank and punch counts plus the ranked user list.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 打卡细节基类
 * 
 * 
 */

public class PunchCardUserListBean {

	/**
	 * 我的排名
	 */
	public String myRank;

	/**
	 * 我当前累计打卡次数
	 */
	public String cmPunchCount;

	/**
	 * 当前播出期累计打卡次数
	 */
	public String totalPunchCount;

	public ArrayList<PunchCardUserBean> rankList;


}
