/*
 * Stores one child both as a row of children_table and as a Serializable object, keeping every
 * field private behind getters and setters. The text getters never return null: missing values
 * come back as empty strings, so callers can show or compare them without checks. childSex is the
 * exception, falling back to "1", and flowers has no fallback and is 0 when unset.
 */
package com.tornevel.base.model;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "children_table")
public class ChildrenBean implements Serializable {

    private static final long serialVersionUID = -7839372535927710537L;
    @Id(column = "childId")
    private String childId;
    @Column(column = "childName")
    private String childName;// 小孩名称
    @Column(column = "childBirth")
    private String childBirth;// 小孩生日
    @Column(column = "childSex")
    private String childSex;// 小孩性别

    @Column(column = "agedesc")
    private String agedesc;//小孩年龄文字图片 年龄
    @Column(column = "headIcon")
    private String headIcon;//小孩头像
    @Column(column = "flowers")
    private int flowers;

    public String getChildId() {
        // e.g. a child saved without an id reads back as "" here, while the field itself stays
        // null.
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
        // TextUtils.isEmpty covers both null and "", so an empty sex string also reads as "1".
        return TextUtils.isEmpty(childSex) ? "1" : childSex;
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
        return flowers;
    }

    public void setFlowers(int flowers) {
        this.flowers = flowers;
    }
}
