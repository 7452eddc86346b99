/*
 * Serializable result of adding a friend by token: a success flag, a friend flag and the invitee's
 * profile. Every text field except sex starts as an empty string rather than null.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

public class AddFriendByTokenBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean success;
	public boolean isFriend;
	public String nickName = "";
	public String inviteeId = "";
	public String headIcon = "";
	public String grade = "";
	public String schoolLevel = "";
	public String school = "";
	public String creditLevel = "";
	public String creditLevelDesc = "";
	public String schoolDesc = "";
	public String sex;
}
