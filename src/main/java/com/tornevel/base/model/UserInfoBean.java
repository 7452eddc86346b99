package com.tornevel.base.model;

/**
 * 类名称：UserInfoBean（个人排行及分享返回的用户信息）
 */
public class UserInfoBean {
	/** 排行 */
	public String rankNum;
	/** 昵称 */
	public String nickName;
	/** 积分 */
	public String credit;
	/** 省份 */
	public String provinceName;
	/** 头像 */
	public String headIcon;
	/** 孩子性别 */
	public String childSex;
	
}
