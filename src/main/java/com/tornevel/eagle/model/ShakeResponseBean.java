package com.tornevel.eagle.model;

/**
 * 摇一摇响应内容
 * 
 * 
 */
public class ShakeResponseBean extends H5Bean {

	/**
	 * Fixed serial version; changing it stops reading instances serialized under the old value.
	 */
	private static final long serialVersionUID = 1L;

	public String programType;// 节目类型；1-直播，2-点播；
	public String programTitle;// 直播节目标题
	public String programDesc;// 直播节目描述
	public String pgId;// 直播或点播节目ID，可以根据此ID返回相关节目详情
	public String shakeText;// 摇一摇活动文案，如摇出美丽文档去领取话费流量XX元！
	public String activityId;// 摇一摇活动id
	public String activityType;// 摇出红包--redpacket,摇出话费--charge
	/**
	 * Kept as an int, while programType is a String; compare each in its own type.
	 */
	public int jumpType;// 参照首页跳转（0.点播 1.直播）
}
