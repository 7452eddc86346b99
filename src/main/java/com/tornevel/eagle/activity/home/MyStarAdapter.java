/*
 * Connects a paged list of MyStarItemBean items to MyStarActivity; the PagedListController base
 * decides which page is needed and this subclass forwards it to activity.loadPage.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.MyStarItemBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class MyStarAdapter extends PagedListController<MyStarItemBean> {

    final MyStarActivity activity;
    MyStarAdapter(MyStarActivity activity, ArrayList<MyStarItemBean> data, XListView listView, int pageSize) {
        super(data, listView, pageSize);
        this.activity = activity;
    }

    @Override
    protected void loadPage(int pageIndex) {
        activity.loadPage(pageIndex);
    }
}
