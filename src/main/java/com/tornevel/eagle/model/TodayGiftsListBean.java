/*
 * Daily gift response that combines a success flag and an integer allowIn with two separate lists,
 * one of task entries and one of award entries.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 今日礼物列表
 * 
 * 
 */
public class TodayGiftsListBean {

    public boolean success;
    public int allowIn;
    public ArrayList<TodayGiftsBean> taskDatas;
    public ArrayList<TodayawardsBean> awardsInfo;
}
