/*
 * Carries a page of AchievementBean records together with a success flag and the refresh flag.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 某培养计划下日程成绩列表Model
 */
public class AchievementListBean extends PageBean {

  public ArrayList<AchievementBean> achievements;
  public boolean success;
  //程序特意增加的字段，程序标识整个网页是否需要刷新
  public boolean needRefresh;
}
