/*
 * Carries a ranking period with time left, phase, the current user's rank and credit, and the
 * ranked users.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 排名
 * 
 * 
 */
public class RankBean {

    /**
     * 剩余时间
     */
    public String leftTimes;
    /**
     * 第几期排位
     */
    public String currentPhase;
    /**
     * 用户的等级
     */
    public String currentUserRank;

    public String currentUserCredit;

    /** 排名 */
    public ArrayList<UserInfoBean> userinfos;
}
