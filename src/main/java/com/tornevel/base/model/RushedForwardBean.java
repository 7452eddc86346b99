package com.tornevel.base.model;

/**
 * 抢货 参数 获取接口
 * 
 * 
 */

public class RushedForwardBean {

	/**
	 * All four are kept as received; nothing here checks them.
	 */
	public String activityname;// 漫画名称，例如：“劲舞派 超清版”

	public String callback;// 点击确定，再加载超清版的接口

	public String gameurl;// 游戏地址

	public String sessionkey;// 动画游戏sessionkey , 例如： 1234567890ABCDEF
}
