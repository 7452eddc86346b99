/*
 * Activity list reply split into on-site pickup activities and online activities, with success and
 * msg.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * E教课堂 活动列表
 */
public class EventListBean {
    public boolean success; // 是否成功返回
    public String msg; // msg
    public ArrayList<EventBean> spotActivitys; // 学校领取活动
    public ArrayList<EventBean> netActivitys; // 网络展出活动
}
