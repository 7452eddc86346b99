/*
 * Holds a quiz's level list in levelslist, keyed by quizId, with server time and the quiz start
 * and end times. Its groups are the LevelsBean rows whose parentId equals this quizId. msg and
 * success are @Transient and stay out of the table.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;

/**
 * Levels等级1
 */
@Table(name = "levelslist")
public class LevelsListBean {

	@Id(column = "quizId")
	public String quizId;
	// 当前服务器时间
	@Column(column = "currentTime")
	public long currentTime;
	// 分类列表
	@Finder(targetColumn = "parentId", valueColumn = "quizId")
	public ArrayList<LevelsBean> groups;
	// 提示信息
	@Transient
	public String msg;
	// 是否成功
	@Transient
	public boolean success;
	// 开始时间
	@Column(column = "quizStartTime")
	public long quizStartTime;
	// 结束时间
	@Column(column = "quizEndtime")
	public long quizEndtime;
}
