/*
 * Holds the feedback entries in the opinions list.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class FeedbackListBean {
    public ArrayList<FeedbackBean> opinions;// 反馈列表
}
