/*
 * A paging pair of page and pageNum, both 0 until set.
 */
package com.tornevel.eagle.model;

public class PageBean {
	public int page;
	public int pageNum;
}
