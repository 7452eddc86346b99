/*
 * Wraps the list of other users' growth records with the paging fields of PageBean.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 其他人的 成长记录列表 对应jyktMyDone
 */
public class AllAchievementListBean extends PageBean {

    public ArrayList<AllAchievementBean> jyktUserDoneInfos;

}
