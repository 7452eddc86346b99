/*
 * Holds a list of AllAchievementBean records on top of PageBean's fields.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

// 所有成绩列表
public class AllAchievementListBean extends PageBean {

  public ArrayList<AllAchievementBean> jyktUserDoneInfos;
}
