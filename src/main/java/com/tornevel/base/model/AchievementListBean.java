/*
 * Page of growth records for one child, plus a success flag and a page-wide refresh flag the app
 * sets itself.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class AchievementListBean extends PageBean {
    public boolean success;
    public ArrayList<AchievementBean> achievements; // 某个小孩成长记录列表
    public boolean needRefresh;//程序特意增加的字段，程序标识整个网页是否需要刷新

}
