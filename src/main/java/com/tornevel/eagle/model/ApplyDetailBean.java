package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 试报名详情
 */
public class ApplyDetailBean {

  // 已报名人数
  public int  personNum;
  // 试报名状态
  public int  status;
  // 登陆用户是否报过名
  public boolean  hasDone;
  // 报名字段列表
  public ArrayList<FieldBean> fields;
  // 报名成员列表
  public ArrayList<UserInfoBean>  joinUser;
}
