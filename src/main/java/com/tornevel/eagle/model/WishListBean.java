/*
 * Adds a list of WishBean items to the paging fields inherited from PageBean.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 许愿百宝箱已拥有礼物Bean
 * 
 * 
 */
public class WishListBean extends PageBean {
	public ArrayList<WishBean> wishList;
}
