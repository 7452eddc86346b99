/*
 * Holds one province name and the list of its cities, and can be serialized.
 */
package com.tornevel.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省份
 * 
 * 
 */
public class ProvinceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 省名称 */
    public String name;

    /** 所属的城市列表 */
    public ArrayList<CityBean> sub;
}
