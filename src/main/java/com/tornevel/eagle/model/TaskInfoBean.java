/*
 * One task entry with id, icon, title, description and type, all held as strings.
 */
package com.tornevel.eagle.model;

/**
 * 任务中的详细信息Bean
 * 
 * 
 */
public class TaskInfoBean {
    public String taskId;
    public String taskNameIcon;
    public String taskNameTitle;
    public String taskNameDesc;
    public String taskType;
}
