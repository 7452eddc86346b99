/*
 * Collects the settings returned by the initialization call. Each public field holds one feature's
 * sub-bean: HTML5 URL prefixes, check-in tips, share URLs, a follow-up command, Taobao settings,
 * upgrade data, help URLs, video payment and VIP follow information.
 */
package com.tornevel.base.model;

/**
 * 【初始化】，响应bean
 */
public  class SystemInitInfoBean {
	public Html5UrlPrex html5UrlPrex;
	/**打卡的提示信息*/
	public PunchTipBean punchTip;
	/**分享URl返回bean*/
	public ShareUrlBean shareUrl;
	/** 继续触发的command */
	public SubCommandBean subCommand;
	/** 淘宝SDK返回bean */
	public TaobaoInfoBean taobaoInfo;
	/** 升级返回的bean */
	public UpdateVer updateVer;
	/** 设置默认计划说明点击后跳转 */
	public HelpUrlbean userSetPlanHelpUrl;
	/** 视频充值premessage信息 */
	public VideoPayBean videoPay;
	/** vip关注功能信息 */
	public VipAttentionBean vipAttention;
}
