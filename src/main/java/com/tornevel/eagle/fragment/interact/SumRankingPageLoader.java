/*
 * Connects the shared paging controller to the cumulative ranking screen. The controller keeps the
 * users, the list view and the page size. Each requested page number is forwarded to the
 * fragment's loadRanking.
 */
package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/**
 * XListView回调监听（加载数据）
 */
class SumRankingPageLoader extends PagedListController<UserInfoBean> {
	final SumRankingFragment fragment;

	SumRankingPageLoader(SumRankingFragment fragment, ArrayList<UserInfoBean> list, XListView listView, int pageSize) {
		super(list, listView, pageSize);
		this.fragment = fragment;
	}

	@Override
	protected void loadPage(int page) {
		fragment.loadRanking(page);
	}
}
