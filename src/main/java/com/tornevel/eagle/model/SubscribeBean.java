/*
 * Public string fields for one subscribable plan, all null until assigned. The done flag is also a
 * string, so compare it as text.
 */
package com.tornevel.eagle.model;

/**
 * One subscribable common plan; hasDone is "true" or "false".
 */
public class SubscribeBean {
	public String title;
	public String orderTimes;
	public String orderType;
	public String hasDone;
}
