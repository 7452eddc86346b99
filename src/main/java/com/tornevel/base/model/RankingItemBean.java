package com.tornevel.base.model;

/**
 * 排名
 *
 *
 */
public class RankingItemBean {

    /**
     * 用户编号
     */

    public String uid;

    /**
     * 图标
     */

    public String headIcon;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 名次
     */
    public String rank;

    /**
     * 正确次数
     */
    public String rightNum;

    /**
     * 错误次数
     */
    public String errNum;

    /**
     * 正确率
     */
    public String rightRate;


}
