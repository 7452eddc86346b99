/*
 * BanJi tree node: a string label, a key array, and a BanJiLastBean leaf under array.
 */
package com.tornevel.eagle.model;

public class BanJiOtherBean {
	public String string = "";
	public String[] key;
	public BanJiLastBean array;
}
