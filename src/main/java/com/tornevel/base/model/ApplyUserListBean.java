package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 活动报名的用户列表 供前台适配器自己转换
 */
public class ApplyUserListBean {

    /**
     * users 里面的字段 childName 显示姓名 grade 年级 city 城市 phone 手机号
     */
    public ArrayList<UserInfoBean> users; // 活动报名列表

}
