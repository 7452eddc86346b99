package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 试报名人员列表
 */
public class ApplyUserListBean {

  // 人员信息列表
  public ArrayList<UserInfoBean> users;    
}
