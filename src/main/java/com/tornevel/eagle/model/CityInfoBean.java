/*
 * Serializable holder pairing a city info string with its update time.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

public class CityInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String cityinfo;
	public long updatedate;
}
