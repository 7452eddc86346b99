/*
 * Carries a status snapshot: quiz ids, whether levels need updating, message counts with their
 * badge times, list update times and the server's current time, all times in milliseconds.
 */
package com.tornevel.base.model;

/**
 * 关卡消息图片
 * 
 * 
 */
public class QuizBean {

    /** 新版本的需要的 */
    public int quizId;

    /** 唱响天下的题 */
    public int singkidsQuizId;


    /**
     * true表示那么关卡需要更新，false表示不需要更新
     */
    public boolean existQuiz;

    /** 信息@我的个数 */
    public int messgeAtMeCount;

    /***
     * 消息-@我 小红点提示的时间毫秒级
     */
    public long spotActivitysBubleTime;

    /** 私信个数 */
    public int messageSysCount;

    /***
     * 消息-私信 小红点提示的时间毫秒级
     */
    public long netActivitysBubleTime;

    /**
     * 关卡列表更新时间，毫秒级
     */
    public long updateTime;

    /**
     * 免费关卡列表更新时间，毫秒级
     */
    public long freeUpdateTime;

    /**
     * 服务器的当前时间
     */
    public long currentTime;


    public String msg;
}
