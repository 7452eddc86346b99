/*
 * Booking list response with a success flag, a message, the current time as a string, and the list
 * of SubscribeBean plans.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 预约课程
 * 
 * 
 */
public class SubscribeListBean {

    public boolean success;
    public String currentTime;
    public ArrayList<SubscribeBean> orderPlans;
    public String msg;
}
