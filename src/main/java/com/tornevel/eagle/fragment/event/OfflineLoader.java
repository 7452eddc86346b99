/*
 * Connects the shared ListPager paging to the offline fragment: each onLoadPage(page) call is
 * forwarded to OfflineFragment.loadPage with the same page number.
 */
package com.tornevel.eagle.fragment.event;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class OfflineLoader extends ListPager<EventBean> {
	
	final OfflineFragment fragment;
	
	OfflineLoader(OfflineFragment fragment, ArrayList<EventBean> events, XListView listView, int pageSize) {
		super(events, listView, pageSize);
		this.fragment = fragment;
	}
	
    @Override
    protected void onLoadPage(int page){
        fragment.loadPage(page);
    }
}
