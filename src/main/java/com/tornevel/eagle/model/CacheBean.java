/*
 * Stores one cached server response in cache_table: the request parameters in bid, the returned
 * JSON text in result and the request time in date, per user id.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "cache_table")
public class CacheBean {
	@Column(column = "uid")
	public String uid;
	// 请求所附带的参数
	@Column(column = "bid")
	public String bid;
	// 请求得到的服务器返回的String类型的JSON数据
	@Column(column = "result")
	public String result;
	// 请求时间
	@Column(column = "date")
	public long date;
	public int id;
}
