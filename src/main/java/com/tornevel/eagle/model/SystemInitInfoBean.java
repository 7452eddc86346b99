/*
 * Aggregates the initialization payload: help and friend URLs, update info, Taobao info, share
 * URL, subscription command, video payment, punch tip, VIP notice and the H5 URL prefix. Each
 * field is a nested bean and is null until set.
 */
package com.tornevel.eagle.model;

/**
 * 系统初始化信息Bean
 */
public class SystemInitInfoBean {

    public HelpUrlbean userSetPlanHelpUrl;
    public AddFriendUrlBean addFriendUrl;
    public UpdateVer updateVer;
    public TaobaoInfoBean taobaoInfo;
    public ShareUrlBean shareUrl;
    public SubCommandBean subCommand;
    public VideoPayBean videoPay;
    public PunchTipBean punchTip;
    public VipAttentionBean vipAttention;
    public Html5UrlPrex html5UrlPrex;// 获取h5相对头部地址，拼接业务h5专用
}
