/*
 * Level of the BanJi tree holding BanJiOtherBean entries in the dict list.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class BanJiAreaBean {
	public ArrayList<BanJiOtherBean> dict;
}
