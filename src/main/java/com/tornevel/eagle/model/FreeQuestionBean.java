/*
 * Stores one question in free_question, keyed by questionId, with its text, image, type and
 * correct answer key and content. chooseOptions is @Transient, so the options are not kept in this
 * table. FreeChooseOptionBean rows carry the questionId that links them back.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;

@Table(name = "free_question")
public class FreeQuestionBean implements Serializable {

  /**
   * Versions Java serialization of this Serializable class, separately from the table mapping.
   */
  private static final long serialVersionUID = -6844689140444060070L;
  // 问题ID
  @Id(column = "questionId")
  public String                    questionId;
  // 问题描述
  @Column(column = "question")
  public String                    question;
  // 问题图片
  @Column(column = "questionImage")
  public String                    questionImage;
 // 问题类型
  @Column(column = "questionType")
  public String                    questionType;
  // 问题正确答案KEY
  @Column(column = "answerKey")
  public String                    answerKey;
  // 问题正确答案
  @Column(column = "answerContent")
  public String                    answerContent;
  // 问题选项
  @Transient
  public ArrayList<FreeChooseOptionBean> chooseOptions;
}
