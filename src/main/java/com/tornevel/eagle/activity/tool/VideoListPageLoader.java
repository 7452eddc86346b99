/*
 * Page loader for VideoListActivity. When the PagedListController base asks for a page, it records
 * the number in currentPage, which lets onResume request the same page again, and then starts the
 * request through loadVideos.
 */
package com.tornevel.eagle.activity.tool;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.NewVideoListItemBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class VideoListPageLoader extends PagedListController<NewVideoListItemBean> {

	private final VideoListActivity videoListActivity;

	/**
	 * datas is the activity's videos list, which is passed on to the base controller together with
	 * the list view and page size.
	 */
	VideoListPageLoader(VideoListActivity videoListActivity, ArrayList datas, XListView listView, int pageSize) {
		super(datas, listView, pageSize);
		this.videoListActivity = videoListActivity;
	}

	@Override
	protected void loadPage(int page) {
		videoListActivity.currentPage = page;
		videoListActivity.loadVideos(page);
	}

}
