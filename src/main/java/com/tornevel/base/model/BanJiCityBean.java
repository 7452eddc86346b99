/*
 * City-level node of the region tree: a key array, a nested BanJiAreaBean, and a string that
 * starts empty.
 */
package com.tornevel.base.model;

/**@info: school相关的json对象,多级递进都是String[] key;BanJiAreaBean array;
 * @FileName: BanJiCityBean.java
 */
public class BanJiCityBean{
	public String[] key;
	public BanJiAreaBean array;
	public String string="";
}
