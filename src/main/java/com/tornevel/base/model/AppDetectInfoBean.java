/*
 * Pairs an app id with the names used to detect that app on Android and on iOS.
 */
package com.tornevel.base.model;

/**
 * app应用检测
 */
public class AppDetectInfoBean {

    public String id; // appid
    public String adroidNamePkg;// android包名
    public String iosName;// ios 的名称

}
