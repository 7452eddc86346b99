/*
 * A page of message entries, with page numbers, a system message count and a first-page time.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class MessageListBean {
	public long firstPageCreateTime;
	public ArrayList<MessageBean> flowerinfos;
	public int messageSysCount;
	public int page;
	public int pageNum;
}
