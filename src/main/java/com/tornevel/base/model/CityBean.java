/*
 * Serializable city entry with its name, a type code grading the city, and its districts as
 * AreaBean entries.
 */
package com.tornevel.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 班级页面的城市数据结构
 */
public class CityBean implements Serializable {

    private static final long serialVersionUID = 1L;
    public String name; // 城市名
    public int type;// 城市的种类 1 代表北京上海 2 代表省会城市 直辖市以及以下，1，2以下均为其他
    public ArrayList<AreaBean> sub; // 区域列表
}
