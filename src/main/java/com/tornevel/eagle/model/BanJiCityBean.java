/*
 * BanJi tree node: a string label, a key array, and a BanJiAreaBean child under array.
 */
package com.tornevel.eagle.model;

public class BanJiCityBean {
	public String string = "";
	public String[] key;
	public BanJiAreaBean array;
}
