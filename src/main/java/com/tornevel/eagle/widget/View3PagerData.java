package com.tornevel.eagle.widget;

/**
 * 轮播页的数据
 */
public class View3PagerData {
}
