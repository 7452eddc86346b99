package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/**
 * Pager for the current quiz ranking. Each page request goes to the fragment's loadRanking with
 * the page number unchanged.
 */
class CurrentRankingListLoader extends ListPager<UserInfoBean> {

	final CurrentRankingFragment fragment;

	CurrentRankingListLoader(CurrentRankingFragment fragment, ArrayList<UserInfoBean> list, XListView listView,
			int pageSize) {
		super(list, listView, pageSize);
		this.fragment = fragment;
	}

	@Override
	protected void onLoadPage(int curPage) {
		fragment.loadRanking(curPage);
	}

}
