/*
 * Holds one schedule achievement record: date, time spent, comment, praise flag, creation
 * timestamp and photos, on top of PageBean's fields.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 日程成绩Model
 */
public class AchievementBean extends PageBean {

  public String   id;
  // 时间
  public String   date;
  // 耗时
  public String   spendTime;
  // 注释
  public String   comment;
  // 表扬标记
  public String   performanceFlag;
  // 创建时间
  public long     createDate;
  // 日程成绩照片列表
  public ArrayList<PicBean> pics;
}
