/*
 * Serializable entry in a bid record list: bidder nickname, avatar, star count and uid.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

public class ActionRecordBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String nickName;
	public String headIcon;
	public int star;
	public String uid;
}
