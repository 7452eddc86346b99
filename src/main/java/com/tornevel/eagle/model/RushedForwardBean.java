/*
 * Session key, callback, game url and activity name, all strings that stay null until set.
 */
package com.tornevel.eagle.model;

public class RushedForwardBean {
	public String sessionkey;
	public String callback;
	public String gameurl;
	public String activityname;
}
