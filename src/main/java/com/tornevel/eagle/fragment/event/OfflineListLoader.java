/*
 * Pages the offline event list: the controller gets the shared data list, list view and page size,
 * and each page fetch it requests goes to the fragment's loadPage with the offset.
 */
package com.tornevel.eagle.fragment.event;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/** 线下活动分页加载 */
class OfflineListLoader extends PagedListController<EventBean> {
	final OfflineFragment fragment;

	OfflineListLoader(OfflineFragment fragment, ArrayList<EventBean> data, XListView listView, int pageSize) {
		super(data, listView, pageSize);
		this.fragment = fragment;
	}

	@Override
	protected void loadPage(int offset) {
		fragment.loadPage(offset);
	}
}
