/*
 * Holds the list of TaskInfoBean entries under the field tasks.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 任务列表的Bean，和上面的是一对多关系
 * 
 * 
 */
public class TaskListBean {

    public ArrayList<TaskInfoBean> tasks;
}
