/*
 * Holds the details of one activity: sign-up count, status, whether the user took part, photos,
 * vote options, the activity id and the users who joined.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 活动详情
 */
public class EventDetailBean {

  // 报名人数
  public int                  personNum;
  //当前活动的状态
  public int                  status;
  // 用户是否已经参与该活动
  public boolean              hasDone;
  // 活动照片列表
  public ArrayList<PicBean>   pics;
  // 选项
  public ArrayList<ChooseBean>    chooseItems;
  public String               activityId;
  // (报名) 参加活动的用户列表
  public ArrayList<UserInfoBean> joinUser;
}
