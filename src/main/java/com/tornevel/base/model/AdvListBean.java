/*
 * Ad list reply that reuses the fields of QuizBean and adds the advertisements list.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class AdvListBean extends QuizBean {
    public ArrayList<AdvBean> advertisements; // 广告列表
}
