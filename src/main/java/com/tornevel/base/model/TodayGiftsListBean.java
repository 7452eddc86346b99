/*
 * Holds the checklist page's awards and tasks, a success flag and an integer allowIn flag.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 清单页Bean
 */
public class TodayGiftsListBean {
	public ArrayList<TodayawardsBean> awardsInfo;
	public ArrayList<TodayGiftsBean> taskDatas;
	public boolean success;
	public int allowIn;
}
