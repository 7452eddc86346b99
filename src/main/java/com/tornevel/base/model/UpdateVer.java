/*
 * Holds upgrade data: the Android version, update type, message and lowest version.
 */
package com.tornevel.base.model;

/**
 * 升级Bean
 */
public class UpdateVer {
	public String andrV;

	public String updateType;
	public String msg;
	public String lowestVer;
}
