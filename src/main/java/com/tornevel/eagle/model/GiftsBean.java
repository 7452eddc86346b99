/*
 * Award list with page and success values, both kept as strings.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class GiftsBean {
	public ArrayList<GiftsInfoBean> awardInfos;
	public String page;
	public String success;
}
