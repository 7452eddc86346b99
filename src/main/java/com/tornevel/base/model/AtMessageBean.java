/*
 * One @-mention message: time, sender's avatar and name, text, and a seen flag that stays false
 * unless set.
 */
package com.tornevel.base.model;

/**
 * @me 消息
 */
public class AtMessageBean {

    public long createDate; // 时间
    public String headIcon; // 用户头像
    public String nickName;// 用户名称
    public String msg; // 内容
    public boolean isWatched;// 用户是否查看了，默认是false
}
