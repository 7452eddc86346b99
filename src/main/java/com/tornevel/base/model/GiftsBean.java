/*
 * Holds a page of award records plus page and success values, both strings.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class GiftsBean {

	public String page;
	public String success;
	public  ArrayList<GiftsInfoBean> awardInfos;
	
}
