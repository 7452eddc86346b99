/*
 * Adds an advertisement list to the fields inherited from QuizBean.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class AdvListBean extends QuizBean {

  // 广告列表
  public ArrayList<AdvBean> advertisements;
}
