/*
 * Describes one nearby user with distance, rank, credit and profile data.
 */
package com.tornevel.base.model;

public class NearBean {

	public int distance;
	public int rank;
	public int credit;
	public String headIcon;
	public String nickName;
	
}
