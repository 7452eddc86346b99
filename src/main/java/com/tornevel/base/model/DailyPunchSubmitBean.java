/*
 * Serializable reply to a check-in submit with credit and star totals, a tip text and timeDouble.
 */
package com.tornevel.base.model;

import java.io.Serializable;

public class DailyPunchSubmitBean implements Serializable {
    private static final long serialVersionUID = -7049379643468431185L;
    public int totalCredit;// 返回用户当前的积分
    public int totalStars;// 返回点满一个的额豆子
    public int continueStars;// 返回空五角星（能点亮但未点亮）豆子
    /**
     * Derived on the client: e.g. totalStars 5 and continueStars 2 give baseStars 3.
     */
    public int baseStars;// 自己根据total-continue算出来 基本就是今日的
    public String punchTips;// 返回用户当日打卡的提示,形式：您已经超过全国 % 的同学

    public int timeDouble;
}
