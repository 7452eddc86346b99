/*
 * List pager for the followed-goods list. The pager holds the list, list view and page size, and
 * each page it needs is fetched by the collection screen's loadPage.
 */
package com.tornevel.eagle.activity.home.shop;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.GoodsCollectionBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class CollectionListener extends ListPager<GoodsCollectionBean> {

	final GoodsCollectionActivity activity;

	CollectionListener(GoodsCollectionActivity activity, ArrayList<GoodsCollectionBean> goods, XListView listView, int pageSize) {
		super(goods, listView, pageSize);
		this.activity = activity;
	}

	@Override
	protected void onLoadPage(int page) {
		activity.loadPage(page);
	}
}
