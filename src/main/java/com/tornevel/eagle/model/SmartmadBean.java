/*
 * Holds one AdcodeBean under the field adcode and nothing else.
 */
package com.tornevel.eagle.model;

public class SmartmadBean {

    public AdcodeBean adcode;

}
/**
 * 网迅广告data
 */
