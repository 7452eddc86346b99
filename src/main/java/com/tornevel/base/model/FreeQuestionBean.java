/*
 * Maps one free-test question to the free_question table, keyed by questionId, and carries its
 * answer options in memory.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @category 自由测试
 */
@Table(name = "free_question")
public class FreeQuestionBean implements Serializable {
	private static final long serialVersionUID = -6844689140444060070L;
	@Id(column = "questionId")
	public String questionId;
	@Column(column = "questionType")
	public String questionType;
	@Column(column = "question")
	public String question;
	@Column(column = "questionImage")
	public String questionImage;
	@Column(column = "answerKey")
	public String answerKey;
	@Column(column = "answerContent")
	public String answerContent;
	@Transient
	public ArrayList<FreeChooseOptionBean> chooseOptions;
}
