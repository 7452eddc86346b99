/*
 * Holds a TaobaoInfoBean behind a plain getter and setter pair, with the field kept private
 * instead of public.
 */
package com.tornevel.eagle.model;

/**
 * 获取系统一些信息
 * 
 * 
 */
public class SystemInfoBean {

	private TaobaoInfoBean taobaoInfo;

	public TaobaoInfoBean getTaobaoInfo() {
		return taobaoInfo;
	}

	public void setTaobaoInfo(TaobaoInfoBean taobaoInfo) {
		this.taobaoInfo = taobaoInfo;
	}

}
