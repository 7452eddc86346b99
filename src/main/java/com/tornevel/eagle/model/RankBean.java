package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 排行榜bean
 * 
 */
public class RankBean {
	public String currentPhase;//	期数信息
	/**
	 * The credit, rank and times are strings, so numeric use needs parsing first.
	 */
	public String currentUserCredit;//	当前用户会员积分
	public String currentUserRank;//	当前用户排名
	public String leftTimes;//	用户当前剩余答题次数
	public ArrayList<UserInfoBean> userinfos;//	用户集合
}
