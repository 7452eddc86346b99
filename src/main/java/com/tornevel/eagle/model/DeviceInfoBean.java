package com.tornevel.eagle.model;

/**
 * 设备信息
 */
public class DeviceInfoBean {

	// 品牌
    public String mob;
    // 平台
    public String dev;
    // 操作系统版本
    public String osver;
    // 软件mac
    public String mac;
    // 软件imei
    public String imei;
}
