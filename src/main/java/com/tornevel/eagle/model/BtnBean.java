/*
 * Button data on top of H5Bean: target type, target title, picture, browse type and id.
 */
package com.tornevel.eagle.model;

public class BtnBean extends H5Bean {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 跳转目标类型
	 */
	public String btnType;
	/**
	 * 跳转目标描述
	 */
	public String btnTitle;
	public String btnPic;
	public String browseType;
	public String id;
}
