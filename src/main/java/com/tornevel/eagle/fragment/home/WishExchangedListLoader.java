package com.tornevel.eagle.fragment.home;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.WishBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/**
 * Pager for the exchanged wish list. Each page request goes to the fragment's loadPage with the
 * page number unchanged.
 */
class WishExchangedListLoader extends ListPager<WishBean> {

	final WishExchangedFragment fragment;

	WishExchangedListLoader(WishExchangedFragment fragment, ArrayList<WishBean> list, XListView listView,
			int pageSize) {
		super(list, listView, pageSize);
		this.fragment = fragment;
	}

	@Override
	protected void onLoadPage(int curPage) {
		fragment.loadPage(curPage);
	}

}
