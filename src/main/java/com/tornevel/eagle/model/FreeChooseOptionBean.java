/*
 * Stores one answer option of a question in free_chooseoption. It carries the questionId linking
 * it to its question, plus the option key, text, image and selection state; state starts as an
 * empty string rather than null.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "free_chooseoption")
public class FreeChooseOptionBean implements Serializable {

  private static final long serialVersionUID = 3216601691493229978L;

  // 问题ID
  @Column(column = "questionId")
  public String  questionId;
  public int id;
  
  public int getId() {
	return id;
}

public void setId(int id) {
	this.id = id;
}

// 问题选项KEY值
  @Column(column = "questionOptionKey")
  public String  questionOptionKey;
  // 问题选项内容
  @Column(column = "questionOption")
  public String  questionOption;
  // 选项图片
  @Column(column = "questionOptionImage")
  public String  questionOptionImage;
  // 选择状态
  @Column(column = "state")
  public String  state = "";
}
