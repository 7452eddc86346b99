/*
 * Pager for the total ranking list; each page it is asked for is loaded through the owning
 * fragment's loadRanking.
 */
package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class SumRankingAdapter extends ListPager<UserInfoBean> {
	final SumRankingFragment fragment;
	
	SumRankingAdapter(SumRankingFragment f, ArrayList<UserInfoBean> list,
			XListView listView, int pageSize) {
		super(list, listView, pageSize);
		fragment = f;
	}

	@Override
	protected void onLoadPage(int page) {
		// The page number is forwarded unchanged.
		fragment.loadRanking(page);
	}

}
