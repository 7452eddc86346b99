package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 推荐应用
 * 
 * 
 */
public class RecommendBean {

    /** 推荐列表 */
    public ArrayList<AppBean> apps;

}
