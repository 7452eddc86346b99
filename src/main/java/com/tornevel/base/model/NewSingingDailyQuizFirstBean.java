/*
 * Describes one quiz question stored in the nsdqf_question table, keyed by questionId, with its
 * answer key, explanation, media paths, type and the server time it was saved at.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 唱响天下题库头部基类
 * 
 */
@Table(name = "nsdqf_question")
public class NewSingingDailyQuizFirstBean implements Serializable {

	@Id(column = "questionId")
	public String questionId;// 问题Id
	@Column(column = "question")
	public String question;// 问题

	@Column(column = "answerKey")
	public String answerKey;// 正确的答案

	// 选择答案
	public ArrayList<NSDQFChooseOptionBean> chooseOptions;

	@Column(column = "answerContent")
	public String answerContent;// 正确答案后 考点部分

	@Column(column = "questionImage")
	public String questionImage;// 问题的图片答案，音乐题使用

	@Column(column = "musicPath")
	public String musicPath;// 问题的音乐答案，音乐题使用

	/**
	 * Type 1 pairs with questionImage and type 2 with musicPath, while type 3 needs neither.
	 */
	@Column(column = "questionType")
	public int questionType;// 问题的类型 1表示图片单选题，2表示音乐单选题，3表示普通单选题

	@Column(column = "serverTime")
	public long serverTime;// 本次题目存储时候的服务器时间

	private static final long serialVersionUID = 2749283628031334593L;
}
