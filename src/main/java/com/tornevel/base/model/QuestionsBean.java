/*
 * Stores one question in the questionlist table, keyed by questionId and linked through parentId
 * to the id of its LevelsBean. Its options are loaded through the Finder from rows whose parentId
 * equals this questionId, the same column QuestionBean uses for its parent. Fields marked
 * Transient carry timing, grouping, status and advert data without being stored.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;

/**
 * 问题列表基类
 * 
 * 
 */

@Table(name = "questionlist")
public class QuestionsBean extends BaseDbBean {

    /** 问题编号 */
    @Id(column = "questionId")
    public String questionId;

    /** 父亲关卡 */
    @Foreign(column = "parentId", foreign = "id")
    public LevelsBean levels;

    /** 问题类型 */
    @Column(column = "questionType")
    public String questionType;
    /** 问题 */
    @Column(column = "question")
    public String question;
    /** 正确答案选项编号 */
    @Column(column = "answerKey")
    public String answerKey;

    /** 图片问题 */
    @Column(column = "questionImage")
    public String questionImage;

    /** 回答问题 */
    @Column(column = "answerContent")
    public String answerContent;

    /** 选项列表 */
    @Finder(valueColumn = "questionId", targetColumn = "parentId")
    public ArrayList<QuestionBean> chooseOptions;

    /** 在线时间 */
    @Transient
    public String startTime;

    /**
     * Like startTime, kept only in memory; the millisecond fields below are boxed Long and stay
     * null until set.
     */
    @Transient
    public String nowTime;

    /** 在线时间--毫秒为单位 */
    @Transient
    public Long questionStarttime;

    /** 离线时间--毫秒为单位 */
    @Transient
    public Long questionEndtime;


    @Transient
    public String[] teamGroup;


    @Transient
    public String msg;

    @Transient
    public boolean success;

    @Transient
    public AdvertInfoBean advertInfo;

}
