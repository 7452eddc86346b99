package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/**
 * Pager for today's music ranking. Each page request goes to the fragment's loadRanking with the
 * page number unchanged.
 */
class CurrentMusicRankingListLoader extends ListPager<UserInfoBean> {

	final CurrentMusicRankingFragment fragment;

	CurrentMusicRankingListLoader(CurrentMusicRankingFragment fragment, ArrayList<UserInfoBean> list,
			XListView listView, int pageSize) {
		super(list, listView, pageSize);
		this.fragment = fragment;
	}

	@Override
	protected void onLoadPage(int curPage) {
		fragment.loadRanking(curPage);
	}

}
