/*
 * Holds a single long timestamp field, lastUpdateTime.
 */
package com.tornevel.eagle.model;

/**
 * 变更视频接口时所需的字段
 */
public class TimeBean {

    public long lastUpdateTime;
}
