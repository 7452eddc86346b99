/*
 * Holds a checklist trigger result; unlike the list bean, allowIn is a boolean here.
 */
package com.tornevel.base.model;

/**
 * 清单页触发Bean
 */
public class TodayGiftsSensorBean {
	public boolean success;
	public boolean allowIn;
	public String num;
	public String credit;
	public int bidKey;
}
