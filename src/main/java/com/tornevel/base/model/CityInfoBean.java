/*
 * Serializable weather info for the user's city as text, with a long update time.
 */
package com.tornevel.base.model;

import java.io.Serializable;

/**
 * 请求用户所在城市的 天气情况
 */
public class CityInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String cityinfo;
    public long updatedate;
}
