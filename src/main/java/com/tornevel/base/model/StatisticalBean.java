/*
 * Collects statistics for the range from to to: children, done dates, flower count, total time,
 * persisted days, a rate and flags.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class StatisticalBean {
    public ArrayList<ChildrenBean> children;
    public ArrayList<String> doneDate;
    public String to;
    public String from;
    public int flowerNum;
    public int totalTime;
    public int persistDays;
    public String rate;
    public boolean success;
    public String selectChidId;
    public boolean needRefresh;
}
