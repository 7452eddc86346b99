/*
 * Adapts the shared paged-list controller to the user list screen. The base class holds the data,
 * list view and page size, and each page request goes back to the activity's loadPage.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class ApplyUserListPageLoader extends PagedListController<UserInfoBean> {
    final ApplyUserListActivity activity;

    ApplyUserListPageLoader(ApplyUserListActivity activity, ArrayList<UserInfoBean> data, XListView listView, int pageSize) {
        super(data, listView, pageSize);
        this.activity = activity;
    }

    @Override
    protected void loadPage(int pageNo) {
        activity.loadPage(pageNo);
    }
}
