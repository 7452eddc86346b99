package com.tornevel.eagle.model;

import java.io.Serializable;

/**
 * 
 * @Description:幼儿园题目选项类
 */
public class KindergartenOptionsBean implements Serializable {
	/**
	 * 是非答案key
	 */
	public String questionOptionKey = "";
	/**
	 * 是非答案
	 */
	public String questionOption = "";
	/**
	 * 是非图片url
	 */
	public String questionOptionImage = "";
	/***
	 * 幼儿园参加人数
	 */
	public int partCount = 0;
}
