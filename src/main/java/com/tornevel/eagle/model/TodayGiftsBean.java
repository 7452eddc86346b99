/*
 * One task entry in the daily gift list, with description text, guide image, integer task type and
 * whether it is done.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

/**
 * 普通todaygift的vid和提示语
 *
 *
 */
public class TodayGiftsBean implements Serializable {

    public String desc;// 文字描述
    public String pic;// 引导图
    public int taskType;// id
    public boolean hasDone;// 是否显示已完成
}
