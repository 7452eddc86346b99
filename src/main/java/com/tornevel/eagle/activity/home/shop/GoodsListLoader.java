/*
 * Pager for the star shop goods list. It holds the list, list view and page size, and fetches each
 * page it needs through the shop screen's requestGoods.
 */
package com.tornevel.eagle.activity.home.shop;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.Goods;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class GoodsListLoader extends ListPager<Goods> {

	final StarShopActivity activity;

	GoodsListLoader(StarShopActivity activity, ArrayList<Goods> goods, XListView listView, int pageSize) {
		super(goods, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void onLoadPage(int page) {
		activity.requestGoods(page);
	}
}
