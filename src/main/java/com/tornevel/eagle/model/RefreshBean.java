/*
 * Serializable expiry interval with a url list; the UrlBean items in that list must also be
 * Serializable.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 看世界杯里面bean
 */
public class RefreshBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public int inteval;//	pv下载成功后多久过期
	public ArrayList<UrlBean> urls;//	pv的url导入表
}
