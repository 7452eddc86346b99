package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 艾特信息列表
 */
public class AtMessageListBean {

	// 页码
	public int page;
	// 返回的总页数
	public int pageNum;
	// 未读信息个数
	public int unwatchednum;
	// 最早接收到的信息时间（时间戳 ）
	public long firstRecTime;
	// 艾特信息列表
	public ArrayList<AtMessageBean> messages;
}
