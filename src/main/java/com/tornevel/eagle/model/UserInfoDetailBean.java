/*
 * Combines the user info, the friends info and an inviter code from one response.
 */
package com.tornevel.eagle.model;

/**
 * 获取用户详情（盒子对接）
 * 
 * 
 */
public class UserInfoDetailBean {

    public UserBean jyktUserInfo;
    public FriendsInfoBean jyktFriendsInfo;
    public String inviter_code;
}
