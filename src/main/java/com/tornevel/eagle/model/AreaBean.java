/*
 * One second-level address entry, held in a CityBean's sub list.
 */
package com.tornevel.eagle.model;

public class AreaBean {

	// 二级地址
	public String name;
}
