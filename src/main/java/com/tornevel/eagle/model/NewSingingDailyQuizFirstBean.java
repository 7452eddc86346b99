/*
 * Maps one daily quiz question to the nsdqf_question table, holding its text, image, type, music
 * path, answer and server time.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

@Table(name="nsdqf_question")
public class NewSingingDailyQuizFirstBean implements Serializable{

	private static final long serialVersionUID = 2749283628031334593L;
	@Column(column="serverTime")
	public long serverTime;
	
	/**
	 * questionId is the table's primary key, so it must be unique across saved questions.
	 */
	@Id(column="questionId")
	public String questionId;
	@Column(column="question")
	public String question;
	@Column(column="questionImage")
	public String questionImage;
	@Column(column="questionType")
	public int questionType;
	@Column(column="musicPath")
	public String musicPath;
	@Column(column="answerContent")
	public String answerContent;
	@Column(column="answerKey")
	public String answerKey;
	
	/**
	 * chooseOptions has no column annotation; each option links back to its question through its
	 * own questionId string.
	 */
	public ArrayList<NSDQFChooseOptionBean> chooseOptions;
}
