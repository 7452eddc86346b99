package com.tornevel.eagle.model;

/**
 * 应用
 */
public class AppBean {

	// 应用id
	public String id;
	// 应用名称
	public String name;
	// 应用描述
	public String desc;
	// 应用图标地址
	public String icon;
	// 应用地址
	public String url;
}
