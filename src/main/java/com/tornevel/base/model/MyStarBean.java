/*
 * Adds a list of credit entries and a credit total to a server response.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * @category 我的星级
 */
public class MyStarBean extends BaseSeverResponseBean{
	
	public ArrayList<MyStarItemBean> creditList;
	public int myCredits;
	
}
