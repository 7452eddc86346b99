/*
 * Holds one growth record of another user, keyed by achId and tied to a plan by planId; unlike
 * AchievementBean it has no paging or refresh fields.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 其他人的 成长记录列表 对应jyktMyDone里面的信息，注意打卡的信息 和 普通的成长记录信息得区别
 */
public class AllAchievementBean {

    public String achId;// 成果id
    public String planName;//计划的名称
    public String planId;//timeLine 接口对应的ID

    public String spendTime; // 此次消耗的时长
    public String comment; // 成长记录评语，由字段和所有的file列表组成
    public ArrayList<PicBean> pics;//这个用户 某次jyktMyDone 成长记录的 图片url 和 返回的file异曲同工
    public String performanceFlag;// 是否打卡记录那次成果，打卡传true,其他不传
    public String date;//成长记录得创建时间

    public long createDate;

    /**
     * The empty-string defaults keep these three fields non-null when nothing sets them.
     */
    public String orderType = "";// 1：排序班级下 不排序按成长记录时间，2：成绩不及格 成绩从低到高排序，3：漏做作业，4：正常（漏做以外的作业 不及格）5：下周计划
    public String taskId = "";//string 任务的ID
    public String taskDesc = "";//string 任务的描述
}
