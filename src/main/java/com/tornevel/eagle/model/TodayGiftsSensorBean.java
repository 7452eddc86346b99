/*
 * Step counting result with success and allowIn flags, num and credit as strings, and an int
 * bidKey.
 */
package com.tornevel.eagle.model;

/**
 * 计步获得的速度和步数Bean
 *
 *
 */
public class TodayGiftsSensorBean {
    public boolean success;
    public boolean allowIn;
    public String num;
    public String credit;
    public int bidKey;
}
