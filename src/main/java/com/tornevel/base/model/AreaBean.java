/*
 * Serializable holder of one district name, used in the sub list of CityBean.
 */
package com.tornevel.base.model;

import java.io.Serializable;

/**
 * 城市，区列表
 */
public class AreaBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name; // 区域名称
}
