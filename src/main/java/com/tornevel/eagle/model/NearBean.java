/*
 * One nearby user's nickname, icon, credit, distance and rank, all held in public fields.
 */
package com.tornevel.eagle.model;

public class NearBean {
	public String nickName;
	public String headIcon;
	public int credit;
	public int distance;
	public int rank;
}
