package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 活动列表
 */
public class EventListBean {

	// 判断是否成功
	public boolean success;
	// 提示信息
	public String msg;
	// 线下活动
	public ArrayList<EventBean> spotActivitys;
	// 线上活动
	public ArrayList<EventBean> netActivitys;
}
