/*
 * Adds a wish list to the paging data inherited from PageBean.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 心愿单列表bean
 */
public class WishListBean extends PageBean {
	public ArrayList<WishBean> wishList;
}
