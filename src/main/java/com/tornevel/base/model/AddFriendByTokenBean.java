/*
 * Serializable profile of the user found through an add-friend token, with success and isFriend
 * flags from the server.
 */
package com.tornevel.base.model;

import java.io.Serializable;

/**@info:点击添加好友后，即是根据token加好友
 * @FileName: AddFriendByTokenBean.java
 */
public class AddFriendByTokenBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public boolean success;
	public boolean isFriend;
	public String inviteeId;
	public String nickName;
	public String headIcon;
	public int sex;
	public String grade;
	public String schoolLevel;
	public String school;
	public String creditLevel;
	public String creditLevelDesc;
	public String schoolDesc;
    /**
     * Starts every text field as an empty string, so a screen reading them before or without a
     * server value never gets null; sex stays 0 and both flags false.
     */
    public AddFriendByTokenBean(){
    	nickName="";
    	inviteeId="";
    	headIcon="";
    	grade="";
    	schoolLevel="";
    	school="";
    	creditLevel="";
    	creditLevelDesc="";
    	schoolDesc="";
    }
}
