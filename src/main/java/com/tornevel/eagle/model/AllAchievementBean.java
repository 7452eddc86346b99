package com.tornevel.eagle.model;

import java.util.ArrayList;

// 所有成绩
public class AllAchievementBean {

	// 计划id
	public String planId;
	// 计划名称
	public String planName;
	// 成绩id
	public String achId;
	// 时间
	public String date;
	// 耗时
	public String spendTime;
	// 注释
	public String comment;
	// 表扬标记
	public String performanceFlag;
	// 创建时间
	public long createDate;
	// 日程成绩照片列表
	public ArrayList<PicBean> pics;
}
