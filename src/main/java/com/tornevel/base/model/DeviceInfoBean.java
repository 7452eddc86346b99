/*
 * Device details sent to the server: mob, model, OS version, IMEI and Wi-Fi MAC address.
 */
package com.tornevel.base.model;

/**
 * 每次提交给服务器一些辅助设备信息
 */
public class DeviceInfoBean {

    public String mob;
    public String dev;// 型号
    public String osver;// 版本信息
    public String imei;// IMEI
    public String mac;//wifi 的mac地址
}
