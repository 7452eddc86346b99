/*
 * Ranking response with the caller's own RankingItemBean, the full list of entries, a success flag
 * and a text field named smg.
 */
package com.tornevel.eagle.model;

import java.util.List;

/**
 * 英才榜排名信息
 * 
 * 
 */
public class TalentRankingBean {

	public String smg;
	public boolean success;
	public RankingItemBean myInfo;// 我的排名信息
	public List<RankingItemBean> userInfos;// 排名列表
}
