package com.tornevel.eagle.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * @Description:幼儿园题目类
 */
public class KindergartenQusetionBean implements Serializable {
	/**
	 * taskDesc 针对任务的正文内容（jsontask 的正文没有 这个字段）
	 */
	public String taskDesc = "";

	/**
	 * Strings here start as "" and numbers as 0, so unset fields never read as null.
	 */
	public String questionId = "";
	/**
	 * 开始答题时间
	 */
	public long startT = 0;
	/**
	 * 结束答题时间
	 */
	public long endT = 0;
	/**
	 * 问题类型 1.采集 2.选择 3.是非
	 */
	public int questionType = 0;
	/**
	 * 问题描述
	 */
	public String question = "";
	/**
	 * 题目url
	 */
	public String questionImage = "";
	/**
	 * 音频地址
	 */
	public String musicPath = "";

	/**
	 * 答案 如果questionType=1 则存留上传图片的 url
	 */
	public String answerKey = "";

	/**
	 * 语音 多久播放一次
	 */
	public int inteval = 0;
	/**
	 * 已经参加的总人数
	 */
	public int partCount = 0;

	/**
	 * This is the only field without a default, so it stays null until set.
	 */
	public ArrayList<KindergartenOptionsBean> chooseOptions;

}
