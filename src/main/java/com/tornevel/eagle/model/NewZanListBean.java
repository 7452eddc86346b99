/*
 * A result flag and message, with paging strings, a cheer count and a singer list.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class NewZanListBean {
	public boolean success;
	public String msg="";
	public String cheerNum;
	public String page;
	public String pageNum;
	public  ArrayList<NewZanListItemBean> singerList;
}
