/*
 * State of the current check-in card: directions text, star count, punched flag, card index, and
 * where this star count sits in starCardsArray.
 */
package com.tornevel.base.model;

/**
 * @info: 打卡tab相关的bean
 */
public class DailyPunchBean {

    public String directions;
    public int baseStars;// 当前牌的信息
    public boolean isPunched;// 当前牌的信息
    public int cardIndex;// 当前卡牌的index 用来判断是否是当前的
    public int starCardsArrayIndex;//当前这个baseStars在  starCardsArray 中的位置

    public int[] starCardsArray;//从服务器获取到卡牌信息集合，只有当本月第一次请求服务器才有
}
