package com.tornevel.eagle.model;

import java.io.Serializable;

/**
 * 今日奖项实体
 * 
 * 
 */
public class TodayawardsBean implements Serializable {

    public int key;// 奖励
    public String awardName;// 名字
    public String pic;// 图片
    public String awardSupport;// 是否已支持
    public String goodsActivityId;// 关联实物活动ID
    public String jumpType;// 跳转类型: H5 跳h5页面, NATIVE 跳原生页面 ,
                           // OUTURL 外部浏览器打开 ,NONE 不做任何
    public String outUrl = "";// 跳转到h5页面:为h5页面URL;跳转到原生页面:
    public String browseType;// 打开跳转链接的方式:
    public String outUrlTitle;
}
