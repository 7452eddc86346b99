/*
 * Holds a money amount together with the longNum and command strings.
 */
package com.tornevel.base.model;

public class SubCommandBean {
	public int money;
	public String longNum;
	public String command;
}
