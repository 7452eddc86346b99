/*
 * Wraps a single RefreshBean in the refreshs field, which stays null until it is assigned.
 */
package com.tornevel.eagle.model;

public class RefreshListBean {

	public RefreshBean refreshs;//	pv的url导入表
}
