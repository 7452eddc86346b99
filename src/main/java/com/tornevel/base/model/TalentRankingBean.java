/*
 * Carries the ranking list, the current user's own entry, a success flag and a message.
 */
package com.tornevel.base.model;

import java.util.List;

/**
 * 排行榜返回bean
 */
public class TalentRankingBean {
	public String smg;
	public List<RankingItemBean> userInfos;
	public RankingItemBean myInfo;
	public boolean success;
}
