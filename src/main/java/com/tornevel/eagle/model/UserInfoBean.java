package com.tornevel.eagle.model;

/**
 * 用户信息
 * 
 * 
 */
public class UserInfoBean {

	public String nickName;// 昵称
	public String childSex;// 孩子性别
	public String provinceName;// 地区
	public String headIcon;// 头像
	/**
	 * Minutes held as a String; parse before summing or comparing.
	 */
	public String credit;// 累计英才榜分钟数
	public String uid;// 英才榜分享用uid
    public String rankNum;// 排名
}
