/*
 * Leaf of the BanJi tree, holding a plain array of strings.
 */
package com.tornevel.eagle.model;

public class BanJiLastBean {
	public String[] string;
}
