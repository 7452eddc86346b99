/*
 * Holds one directions string, which stays null until it is assigned.
 */
package com.tornevel.eagle.model;

public class PunchTipBean {
	public String directions;
}
