/*
 * Describes one kindergarten question task with its timing, media, answer key and option list.
 */
package com.tornevel.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 幼儿园任务实体类
 * 
 */
public class KindergartenQusetionBean implements Serializable{

	public String taskDesc = "";
	public String questionId = "";
	public long startT = 0;
	public long endT = 0;
	public int questionType = 0;
	public String question = "";
	public String questionImage = "";
	public String musicPath = "";
	public String answerKey = "";
	/**
	 * inteval and partCount start at 0, and chooseOptions stays null until set.
	 */
	public int inteval = 0;
	public int partCount = 0;
	public ArrayList<KindergartenOptionsBean> chooseOptions;

}
