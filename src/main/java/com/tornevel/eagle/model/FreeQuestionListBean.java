/*
 * Holds a question list update: a version number, the ids of deleted questions, and the questions
 * themselves. In free_time only lastUpdateTime carries a column annotation, and questions is
 * @Transient.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;

@Table(name = "free_time")
public class FreeQuestionListBean {

  public int id;
  
  public int qVer;
  // 删除试题ID的List集合
  public ArrayList<String>      deletedQuestionId;
  // 试题列表
  @Transient
  public ArrayList<FreeQuestionBean> questions;
  @Column(column = "lastUpdateTime")
  public long lastUpdateTime;
}
