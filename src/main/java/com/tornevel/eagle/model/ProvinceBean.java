/*
 * Serializable province name with its city list; the CityBean items in that list must also be
 * Serializable.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvinceBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public ArrayList<CityBean> sub;
}
