/*
 * Maps one question to the questionlist table, keyed by questionId, and links it in two
 * directions. It points up to its LevelsBean through parentId, and down to the QuestionBean
 * options whose parentId matches this questionId. Fields marked @Transient are not stored in the
 * table.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;

@Table(name="questionlist")
public class QuestionsBean extends BaseDbBean {
	@Id(column="questionId")
	public String questionId;
	@Column(column="question")
	public String question;
	@Column(column="questionType")
	public String questionType;
	@Foreign(column="parentId",foreign="id")
	public LevelsBean levels;
	@Column(column="questionImage")
	public String questionImage;
	
	@Column(column="answerKey")
	public String answerKey;
	@Column(column="answerContent")
	public String answerContent;
	@Transient
	public AdvertInfoBean advertInfo;
	@Finder(valueColumn="questionId",targetColumn="parentId")
	public ArrayList<QuestionBean> chooseOptions;
	
	@Transient
	public boolean success;
	@Transient
	public Long questionStarttime;
	@Transient
	public Long questionEndtime;
	@Transient
	public String nowTime;
	@Transient
	public String startTime;
	@Transient
	public String msg;
	
	/**
	 * teamGroup is also transient, so its value is lost when the question is reloaded from the
	 * table.
	 */
	@Transient
	public String[] teamGroup;
}
