/*
 * Root of the BanJi tree, holding BanJiCityBean entries in dict; each leads down to areas, then
 * nodes, then string arrays.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class BanJiProvinceBean {
	public ArrayList<BanJiCityBean> dict;
}
