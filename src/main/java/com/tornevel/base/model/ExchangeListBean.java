/*
 * Page of the user's exchange orders with a success flag and PageBean paging.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class ExchangeListBean extends PageBean {
    public boolean success; // 是否成功返回
    public ArrayList<Exchange> myExchangeList; // 兑换列表
}
