/*
 * Holds the subscribed-plan response, plus an uncommented msg string.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class SubscribeListBean {
	public String currentTime;//已开通服务的到期时间
	public ArrayList<SubscribeBean> orderPlans;//已开通服务列表
	public boolean success;//判断有没有开通服务
	public String msg;


}
