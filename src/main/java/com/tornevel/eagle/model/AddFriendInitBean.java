/*
 * Serializable data for adding friends: two invite codes, the friend list as FriendItemBean
 * entries, and two long time values.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AddFriendInitBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean success;
	public String inviterCode;
	public String friendInviterCode;
	public ArrayList<FriendItemBean> friends;
	public long applyTime;
	public long likeWallDate;
}
