/*
 * Sign-up form state of an activity: start status, whether the user signed up, the form fields,
 * and the count and list of users already signed up.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 活动报名表单项目实体
 */
public class ApplyDetailBean {

    public int status;//活动是否开始
    public boolean hasDone; // 活动是否报名
    public ArrayList<FieldBean> fields; // 报名字段
    public int personNum; // 已报名的人
    public ArrayList<UserInfoBean> joinUser;// 活动报名的用户
}
