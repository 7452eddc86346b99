/*
 * Bundles the user bean, friends information and an inviter code string.
 */
package com.tornevel.base.model;

public class UserInfoDetailBean {
	public UserBean jyktUserInfo;
	public FriendsInfoBean jyktFriendsInfo;
	public String inviter_code;

}
