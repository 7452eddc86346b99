/*
 * Maps a quiz and its time window to the levelslist table, keyed by quizId; its groups load as
 * LevelsBean rows whose parentId equals quizId.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;

/**
 * @category 闯关列表
 */
@Table(name = "levelslist")
public class LevelsListBean {
	@Id(column = "quizId")
	public String quizId;
	@Column(column = "quizEndtime")
	public long quizEndtime;
	@Column(column = "quizStartTime")
	public long quizStartTime;
	@Finder(targetColumn = "parentId", valueColumn = "quizId")
	public ArrayList<LevelsBean> groups;
	@Transient
	public String msg;
	@Transient
	public boolean success;
	@Column(column = "currentTime")
	public long currentTime;
}
