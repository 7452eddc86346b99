/*
 * Paging adapter for the applicant list. ListPager holds the data list, the XListView and the page
 * size. Whenever it needs a page, it calls back into ApplyUserListActivity.loadPage with that page
 * number.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class ApplyUserListAdapter extends ListPager<UserInfoBean> {
	final ApplyUserListActivity activity;

	ApplyUserListAdapter(ApplyUserListActivity applyUserListActivity,
			ArrayList<UserInfoBean> listData, XListView listView, int pageSize) {
		super(listData, listView, pageSize);
		this.activity = applyUserListActivity;
	}

	@Override
	protected void onLoadPage(int currentPage) {
		activity.loadPage(currentPage);
	}
}
