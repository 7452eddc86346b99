/*
 * A titled option with a selection flag, both set by the constructor.
 */
package com.tornevel.base.model;

public class SortBean {
	public String title;
	public boolean isSelect;
	
	public SortBean(String title, boolean isSelect) {
		super();
		this.title = title;
		this.isSelect = isSelect;
	}
	
	

}
