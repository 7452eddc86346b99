/*
 * Holds a versioned batch of free-test questions and deleted ids; questions is marked @Transient,
 * so the free_time table does not store it.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;

@Table(name = "free_time")
public class FreeQuestionListBean {
	public int id;
	public int qVer;
	public ArrayList<String> deletedQuestionId;
	@Transient
	public ArrayList<FreeQuestionBean> questions;
	@Column(column = "lastUpdateTime")
	public long lastUpdateTime;
}
