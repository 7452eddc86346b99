/*
 * Holds four public strings, browerType, title, path and outUrl, all null until assigned.
 */
package com.tornevel.base.model;

public class StartPicBean {
	public String browerType;
	public String title;
	public String path;
	public String outUrl;

	public StartPicBean() {

	}
}
