package com.tornevel.eagle.fragment.home;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.MessageBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/**
 * Pager for the system message list. Each page request goes to the fragment's loadPage with the
 * page number unchanged.
 */
class SystemMessageListLoader extends ListPager<MessageBean> {

	final SystemMessageFragment fragment;

	SystemMessageListLoader(SystemMessageFragment fragment, ArrayList<MessageBean> list, XListView listView,
			int pageSize) {
		super(list, listView, pageSize);
		this.fragment = fragment;
	}

	@Override
	protected void onLoadPage(int curPage) {
		fragment.loadPage(curPage);
	}

}
