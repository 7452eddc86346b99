/*
 * Wraps a single SmartmadBean, adding one more level of nesting around adcode.
 */
package com.tornevel.eagle.model;

public class SmartmadListBean {

    public SmartmadBean smartmad;

}
/**
 * 网迅广告
 */
