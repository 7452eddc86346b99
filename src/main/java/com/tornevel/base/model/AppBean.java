/*
 * Plain record of one app entry: id, name, icon, target url and description.
 */
package com.tornevel.base.model;

/**
 * 运营位应用对象
 */
public class AppBean {
    public String id;
    public String name;
    public String icon; // 图标
    public String url; // http开头认为是跳转，native认为是调用本地
    public String desc;// 应用描述
}
