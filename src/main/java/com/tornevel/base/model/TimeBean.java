/*
 * Holds one last-update timestamp as a primitive long, 0 when unset.
 */
package com.tornevel.base.model;

public class TimeBean {
	public long lastUpdateTime;
}
