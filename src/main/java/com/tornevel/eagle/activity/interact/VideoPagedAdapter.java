/*
 * Connects VideoListActivity to the paging in PagedListController: the base class chooses the page
 * number and loadPage passes it to the activity's loadVideos.
 */
package com.tornevel.eagle.activity.interact;

import java.util.ArrayList;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.VideoBean;
import com.tornevel.eagle.widget.XListView;

class VideoPagedAdapter extends PagedListController<VideoBean> {

    final VideoListActivity activity;

    VideoPagedAdapter(VideoListActivity activity, ArrayList data, XListView listView, int pageSize) {
        super(data, listView, pageSize);
        this.activity = activity;
    }

    @Override
    protected void loadPage(int page) {
        activity.loadVideos(page);
    }
}
