package com.tornevel.eagle.fragment.home;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.AtMessageBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/**
 * Pager for the @-mention list. Each page request goes to the fragment's loadPage with the page
 * number unchanged.
 */
class AtMeListLoader extends ListPager<AtMessageBean> {

	final AtMeMessageFragment fragment;

	AtMeListLoader(AtMeMessageFragment fragment, ArrayList<AtMessageBean> list, XListView listView, int pageSize) {
		super(list, listView, pageSize);
		this.fragment = fragment;
	}

	@Override
	protected void onLoadPage(int curPage) {
		fragment.loadPage(curPage);
	}

}
