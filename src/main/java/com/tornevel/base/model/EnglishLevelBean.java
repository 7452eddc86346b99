/*
 * Serializable English grade with its id, description and icon, and the books of each level as
 * LevelListBean entries.
 */
package com.tornevel.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 英语等级
 */
public class EnglishLevelBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String gradeId;//年级编号
    public String gradeDesc;//年级描述
    public String gradePic;//年级图标;
    public ArrayList<LevelListBean> books;//各个级别书本列表；
}
