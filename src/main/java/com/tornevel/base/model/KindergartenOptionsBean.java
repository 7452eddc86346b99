/*
 * Holds one answer option with its key, text, image and a count; the strings start empty.
 */
package com.tornevel.base.model;

import java.io.Serializable;

/**
 * 任务细分选项
 * 
 */
public class KindergartenOptionsBean implements Serializable {
	public String questionOptionKey = "";
	public String questionOption = "";
	public String questionOptionImage = "";
	public int partCount = 0;
}
