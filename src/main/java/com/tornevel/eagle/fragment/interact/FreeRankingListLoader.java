/*
 * Paging for the free ranking list. ListPager is given the list, the XListView and the page size.
 * Each page it asks for through onLoadPage is passed on to FreeRankingFragment.loadRanking with
 * the page number unchanged.
 */
package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/**
 * Pager for the free ranking. Loading a page is delegated to the fragment's loadRanking.
 */
class FreeRankingListLoader extends ListPager<UserInfoBean> {
	final FreeRankingFragment fragment;
	
	FreeRankingListLoader(FreeRankingFragment f, ArrayList<UserInfoBean> list,
			XListView listView, int pageSize) {
		super(list, listView, pageSize);
		fragment = f;
	}

	@Override
	protected void onLoadPage(int page) {
		fragment.loadRanking(page);
	}

}
