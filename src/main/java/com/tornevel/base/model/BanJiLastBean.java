/*
 * Last level of the region tree, holding only an array of strings.
 */
package com.tornevel.base.model;

/**
 * @FileName: BanJiLastBean.java
 */
public class BanJiLastBean {

	public String[] string;
}
