package com.tornevel.eagle.model;

/**
 * 启动画面实体类
 * 
 * 
 */
public class StartPicBean {

    public String path;//图片路径
    /**
     * Spelled browerType, unlike browseType in TodayawardsBean; keep each name as is.
     */
    public String browerType;//打开方式
    public String title;//活动标题
    public String outUrl;//外部链接
}
