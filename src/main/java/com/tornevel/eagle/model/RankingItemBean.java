package com.tornevel.eagle.model;

/**
 * 每周排行榜,用户信息
 * 
 */
public class RankingItemBean {
	public String errNum;//	连续错误题目数
	public String headIcon;//	头像,可能存在不下发的情况
	public String nickname;//昵称
	public String rank;//排名
	public String rightNum;//正确题目数
	/**
	 * The rates and counts are strings, so sorting them as text misorders numbers.
	 */
	public String rightRate;//正确率
	public String uid;//用户id
}
