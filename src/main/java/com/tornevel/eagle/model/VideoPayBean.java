package com.tornevel.eagle.model;

/**
 * 视频付费信息
 * 
 * 
 */
public class VideoPayBean {

    public String sendCommand;// 对应指令话务指令
    public String sendTo;// 对应指令长号
    public String desc;// 描述
    /**
     * Price and interval are Strings; parse them before any arithmetic.
     */
    public String price;// 价格
    public String dayInteval;// 天数间隔
}
