/*
 * Carries a result flag, a message and two lists of date text.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 
 在老歌新唱，话题通用数据基类
 
 */

public class NewMusciNameListBean {

	/** 成功标志 */
	public boolean success;
	/** 经过的消息 */
	public String msg;

	public ArrayList<String> dateInfo;

	// 根据总获取各自日期
	public ArrayList<String> weeks;

}
