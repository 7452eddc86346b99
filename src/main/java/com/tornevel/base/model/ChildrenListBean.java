/*
 * Page of ChildrenBean entries with a success flag, using PageBean for paging.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 小孩列表
 */
public class ChildrenListBean extends PageBean {
    public ArrayList<ChildrenBean> children;// 小孩列表
    public boolean success;
}
