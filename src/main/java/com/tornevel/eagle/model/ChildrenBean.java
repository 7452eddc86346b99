/*
 * Describes one child. It is stored in children_table with childId as primary key and is
 * Serializable. Its fields are private and reached through getters and setters. Every string
 * getter replaces a missing value, so none returns null.
 */
package com.tornevel.eagle.model;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 宝宝Model
 */

@Table(name = "children_table")
public class ChildrenBean implements Serializable {

  private static final long serialVersionUID = -7839372535927710537L;

  /**
   * As primary key, one childId can occupy only one row of children_table.
   */
  @Id(column = "childId")
  private String childId;
  @Column(column = "agedesc")
  private String agedesc;
  @Column(column = "childBirth")
  private String childBirth;
  @Column(column = "childName")
  private String childName;
  // 性别，默认1
  @Column(column = "childSex")
  private String childSex;
  @Column(column = "flowers")
  private int    flowers;// 小花朵数
  // 头像地址
  @Column(column = "headIcon")
  private String headIcon;

  public String getChildId() {
    // A null id comes back as "", so a caller such as the schedule header click passes an empty id
    // rather than null.
    return childId == null ? "" : childId;
  }

  public void setChildId(String childId) {
    this.childId = childId;
  }

  public String getChildName() {
    return childName == null ? "" : childName;
  }

  public void setChildName(String childName) {
    this.childName = childName;
  }

  public String getChildBirth() {
    return childBirth == null ? "" : childBirth;
  }

  public void setChildBirth(String childBirth) {
    this.childBirth = childBirth;
  }

  public String getChildSex() {
    // Unlike the other getters, this one treats an empty string as missing too: both null and ""
    // yield "1", while a value such as "2" passes through.
    return TextUtils.isEmpty(this.childSex) ? "1" : this.childSex;
  }

  public void setChildSex(String childSex) {
    this.childSex = childSex;
  }

  public String getAgedesc() {
    return agedesc == null ? "" : agedesc;
  }

  public void setAgedesc(String agedesc) {
    this.agedesc = agedesc;
  }

  public String getHeadIcon() {
    return headIcon == null ? "" : headIcon;
  }

  public void setHeadIcon(String headIcon) {
    this.headIcon = headIcon;
  }

  public int getFlowers() {
    // An unset count reads as 0.
    return flowers;
  }

  public void setFlowers(int flowers) {
    this.flowers = flowers;
  }
}
