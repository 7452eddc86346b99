package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 我的订单列表
 * 
 */
public class OrderListBean {
    /** 商品列表 */
    public ArrayList<OrderBean> orders;
}
