/*
 * Pages the online event list: the controller gets the shared data list, list view and page size,
 * and each page it requests is forwarded to the fragment's loadPage with the offset.
 */
package com.tornevel.eagle.fragment.event;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/** 网络活动分页加载 */
class OnlineListLoader extends PagedListController<EventBean> {
	final OnlineFragment fragment;

	OnlineListLoader(OnlineFragment fragment, ArrayList<EventBean> data, XListView listView, int pageSize) {
		super(data, listView, pageSize);
		this.fragment = fragment;
	}

	@Override
	protected void loadPage(int offset) {
		fragment.loadPage(offset);
	}
}
