/*
 * Wraps the Taobao payment settings in one private field behind a getter and setter.
 */
package com.tornevel.base.model;

/**
 * App配置信息实体类
 */
public class SystemInfoBean {

	// 支付宝信息
	private TaobaoInfoBean taobaoInfo;

	public TaobaoInfoBean getTaobaoInfo() {
		return taobaoInfo;
	}

	public void setTaobaoInfo(TaobaoInfoBean taobaoInfo) {
		this.taobaoInfo = taobaoInfo;
	}
}
