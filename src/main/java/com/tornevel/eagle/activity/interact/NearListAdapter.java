/*
 * A paged list of nearby users. When ListPager asks for a page, this forwards the page number to
 * the activity's loadNearPersons.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.NearBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class NearListAdapter extends ListPager<NearBean> {
	final NearActivity activity;
	NearListAdapter(NearActivity activity, ArrayList<NearBean> listInfo, XListView listview, int curPage) {
		super(listInfo, listview, curPage);
		this.activity = activity;
	}

	@Override
	protected void onLoadPage(int curPage) {
		activity.loadNearPersons(curPage);
	}
}
