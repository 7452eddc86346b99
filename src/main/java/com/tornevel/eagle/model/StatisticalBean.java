package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 统计Bean 计划完成状况(月)
 * 
 * 
 */
public class StatisticalBean {

    public boolean success;// 是否成功
    public int persistDays;// 已坚持 X 天
    public int flowerNum;// 已获得 X 朵花
    public int totalTime;// 累计完成时长 X 小时
    /**
     * Eight digits year-month-day, e.g. 20160622; kept as a String.
     */
    public String from;// 开始日期 格式: 20160622
    public String to;// 结束日期 格式: 20160622
    /**
     * Two decimals and no percent sign, e.g. 87.50 for 87.5%.
     */
    public String rate;// 完成率 保留两位小数，不带%号
    public ArrayList<String> doneDate;// 已完成日期
    public ArrayList<ChildrenBean> children;// 宝宝列表
    public String selectChidId;// 当前孩子id
    public boolean needRefresh;
}
