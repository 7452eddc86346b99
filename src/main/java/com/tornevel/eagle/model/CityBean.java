/*
 * One first-level address with its type and its nested second-level AreaBean entries.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class CityBean {

	// 类型
	public int type;
	// 一级地址
	public String name;
	// 二级地址
	public ArrayList<AreaBean> sub;
}
