package com.tornevel.eagle.model;

/**
 * 推送消息Json字符串对象，根据此，跳转到相应的页面
 */
public class PushMsgBean {
	/**消息类型*/
	public String type;
	
}
