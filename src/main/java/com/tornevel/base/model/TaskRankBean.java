/*
 * Holds a message plus total and today's credit as plain integers.
 */
package com.tornevel.base.model;

public class TaskRankBean {
	public String msg;
	public int totalCredit;
	public int todayCredit;
}
