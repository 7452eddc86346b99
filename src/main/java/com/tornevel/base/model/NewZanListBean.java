/*
 * Carries one page of a praise list: totals and paging as text, a success flag, and the singer
 * entries.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 
赞列表通用基类
 
 * 
 */

public class NewZanListBean {

	/** 总的赞的次数 */
	public String cheerNum;

	/** 页数 */
	public String page;
	/** 总页数 */
	public String pageNum;
	/** 成功标志 */
	public boolean success;

	/** 经过的消息 */
	public String msg = "";

	public ArrayList<NewZanListItemBean> singerList;
}
