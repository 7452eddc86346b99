/*
 * Pairs a sort option's title with whether it is currently selected, and the constructor sets
 * both.
 */
package com.tornevel.eagle.model;

/**
 * 排序分类
 * 
 */
public class SortBean {

	public String title;
	public boolean isSelect;

	public SortBean(String title, boolean isSelect) {
		this.title = title;
		this.isSelect = isSelect;
	}

}
