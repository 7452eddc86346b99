/*
 * Extends PageBean with a success flag and a list of goods.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class GoodsListBean extends PageBean {
	public boolean success;
	public ArrayList<Goods> goods;

}
