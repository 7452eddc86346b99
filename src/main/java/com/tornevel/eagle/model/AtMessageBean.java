package com.tornevel.eagle.model;

/**
 * 艾特信息
 */
public class AtMessageBean {

	// 头像地址
	public String headIcon;
	// 艾特信息内容
	public String msg;
	// 时间
	public long createDate;
	// 未读为false 已读为true
	public boolean isWatched;
	// 昵称
	public String nickName;
}
