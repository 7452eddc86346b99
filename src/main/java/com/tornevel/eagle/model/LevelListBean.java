/*
 * Serializable book entry with id, name and picture, plus two description strings, one for dates.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

/**
 * 英语习题列表对应的书本列表
 */
public class LevelListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String bookDateDesc;
	public String bookId;
	public String bookName;
	public String bookPic;
	public String bookVDesc;
}
