/*
 * One vote option: id, text, picture, share of votes as a double, vote count and whether the user
 * picked it.
 */
package com.tornevel.base.model;

/**
 * 一项选择
 */
public class ChooseBean {

    public String id;//活动选项的id
    public String activityContent;//活动选项的内容
    public String pic; // 图片地址
    public double rate; // 参与者千分比 2位小数
    public int num;//票数
    public boolean votedItem;//当前用户是否投过此项
}
