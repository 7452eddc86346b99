/*
 * Pager for the achievement record list; each page it is asked for is loaded through the owning
 * fragment's loadPage.
 */
package com.tornevel.eagle.fragment.schedule;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.AchievementBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class RecordListAdapter extends ListPager<AchievementBean> {
    
    RecordListAdapter(RecordListlFragment f, ArrayList<AchievementBean> list, XListView listView, int pageSize) {
        super(list, listView, pageSize);
        recordListlFragment = f;
    }

    final RecordListlFragment recordListlFragment;

    @Override
    protected void onLoadPage(int page) {
        // The page number is forwarded as is and later sent as the request's page parameter.
        recordListlFragment.loadPage(page);
    }
}
