/*
 * Node below BanJiAreaBean: a key array, a BanJiLastBean with the final strings, and a string
 * starting empty.
 */
package com.tornevel.base.model;

/**@info: 对应于BanJiAreaBean的子东西
 * @FileName: BanJiOtherBean.java
 */
public class BanJiOtherBean {

	public String[] key;
	public BanJiLastBean array;
	public String string="";
}
