package com.tornevel.base.model;

/**
 * 商品
 * 
 * 
 */
public class OrderBean {
    /** 编号 */
    public String id;
    /** 商品名称 */
    public String goodName;
    /** 商品价格 */
    public double price;
    /** 购买数量 */
    public int quantity;
    /** 订单号 */
    public String orderNo;
    /** 购买时间 */
    public long payTime;
}
