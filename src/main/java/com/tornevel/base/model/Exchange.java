/*
 * Serializable record of one exchange order: goods status and its text, order id, receiver
 * details, goods picture and title, time, price, payment flags, delivery way and introduction.
 */
package com.tornevel.base.model;

import java.io.Serializable;

/**
 * 兑换列表
 */
public class Exchange implements Serializable {
    private static final long serialVersionUID = 1L;
    public String goodsStatus; // 0:默认状态，1.已取货或领奖 2: 未取货 3：物流配送 4.配送完成
    public String goodsStatusDesc;// 当前状态描述
    public String orderId; // 订单 ID
    public String receiveUsername; // 兑换用户名
    public String receiveUserAddress;// 用户地址
    public String receiveUserPost;// 用户邮政编码
    public String receiveUserPhone;// 用户电话
    public String picSmall; // 物品图片
    public String title; // 物品描述
    /**
     * Kept as a string though it counts seconds, so callers must parse it before doing time math.
     */
    public String exchangeTime; // 兑换时间 单位：秒
    public String priceCredit; // 价格
    public String pay; // 是否需要付款 1：需要付款
    public String deliveryWay;// 配送方式 0：顺丰 1：EMS 2：当面领取
    public String payTip; // 支付失败提示信息
    public String introduction;// 礼品介绍
    public int payTipShowFlag;// 1:显示支付提示信息(true) 0：不显示（false）
}
