/*
 * Bundles three lists, activities, goods and advertisements, into one response object.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 机构首页数据
 */
public class FirstPageBean {
	public ArrayList<InteractBean> programs;
	public ArrayList<Goods> goods; 
	public ArrayList<AdvBean> advertisements;
}
