/*
 * Extends the shared response base with a credit total and its list of credit items.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class MyStarBean extends BaseSeverResponseBean{
	public int myCredits;
	public ArrayList<MyStarItemBean> creditList;
}
