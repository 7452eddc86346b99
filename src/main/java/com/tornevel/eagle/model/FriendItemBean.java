/*
 * Serializable friend entry combining profile fields, credit and school levels, friendship, add
 * and award flags, and invite ids.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

/**
 * 
 * @Description:条目
 */
public class FriendItemBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String creditLevel;
	public String creditLevelDesc;
	public boolean enableAdd;
	/**
	 * grade, school, desc, inviterId, inviteeId and msg start as empty strings rather than null,
	 * so reading them before they are set gives empty text.
	 */
	public String grade = "";
	public String headIcon;
	public boolean isFriend;
	public boolean isGotAward;
	public String key;
	public String nickName;
	public String rowId;
	public String school = "";
	public String schoolDesc;
	public String schoolLevel;
	/**
	 * 我的邀请码
	 */
	public String uid;
	public String sex;
	/**
	 * 如果enableAdd=false 显示后面是已经是好友或者不符合加好友条件等描述 如果enableAdd=true
	 * 显示后面操作(邀请密码时)@"请输入他的邀请码为他加好友吧"
	 */
	public String desc = "";
	
	public String inviterId = "";
	public String inviteeId = "";
	public String msg = "";
}
