/*
 * Describes one friend-list or invitation entry: profile data, an add-friend flag and a message.
 */
package com.tornevel.base.model;

import java.io.Serializable;

public class FriendItemBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * These string fields, and msg, start empty rather than null.
	 */
	public String school = "";
	public String grade = "";
	public String desc = "";
	public String inviterId = "";
	public String headIcon;
	/*
	 * 是否窗口存在加为好友的入口 添加
	 */
	public boolean enableAdd;
	public String nickName;
	public String creditLevelDesc;
	public int schoolLevel;
	public int sex;
	public int uid;
	public String rowId;
	public String msg = "";
	public String key;

}
