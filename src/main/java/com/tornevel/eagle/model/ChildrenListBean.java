/*
 * Carries a list of ChildrenBean entries and a success flag on top of PageBean.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 宝宝列表
 */
public class ChildrenListBean extends PageBean {
  
  public ArrayList<ChildrenBean> children;
  //是否成功
  public boolean    success;
}
