/*
 * Top of the region tree parsed from the server: a dict list of BanJiCityBean nodes.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * @FileName: BanJiProvinceBean.java
 */
public class BanJiProvinceBean{

	public ArrayList<BanJiCityBean> dict;
}
