/*
 * Holds one page of flower messages with paging counts and a system message count.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class MessageListBean {

	public int page;
	public int pageNum;
	public int messageSysCount;
	public long firstPageCreateTime;
	
	public  ArrayList<MessageBean> flowerinfos;

}
