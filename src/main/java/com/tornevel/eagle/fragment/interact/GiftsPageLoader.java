/*
 * Connects the shared paging controller to the gift list. The controller holds the gift items, the
 * list view and the page size. Each page it asks for is passed as a page number to the list's
 * loadGifts.
 */
package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.GiftsInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/**
 * XListView回调监听（加载数据）
 */
class GiftsPageLoader extends PagedListController<GiftsInfoBean> {
	final TodayGiftsList list;

	GiftsPageLoader(TodayGiftsList list, ArrayList<GiftsInfoBean> items, XListView listView, int pageSize) {
		super(items, listView, pageSize);
		this.list = list;
	}

	@Override
	protected void loadPage(int page) {
		list.loadGifts(page);
	}
}
