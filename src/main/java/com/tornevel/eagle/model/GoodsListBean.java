/*
 * Paged list of Goods items plus a success flag.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 
 * @Description:商品列表
 */
public class GoodsListBean extends PageBean {

	public ArrayList<Goods> goods;
	public boolean success;
}
