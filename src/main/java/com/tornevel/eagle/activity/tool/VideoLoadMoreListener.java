/*
 * Page loader for MyVideoListActivity. When the PagedListController base asks for a page, it
 * stores the number in the activity's page field and then starts the request through loadVideos.
 */
package com.tornevel.eagle.activity.tool;

import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.model.NewVideoListItemBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

/**
 * 加载更多视频数据的监听器
 * 
 */
class VideoLoadMoreListener extends PagedListController<NewVideoListItemBean> {

	private final MyVideoListActivity myVideoListActivity;

	/**
	 * datas is the activity's video list, which is passed on to the base controller together with
	 * the list view and page size.
	 */
	VideoLoadMoreListener(MyVideoListActivity myVideoListActivity,ArrayList datas, XListView listView, int pageSize) {
		super(datas, listView, pageSize);
		this.myVideoListActivity = myVideoListActivity;
	}

	@Override
	protected void loadPage(int page) {
		myVideoListActivity.page = page;
		myVideoListActivity.loadVideos(page);
	}

}
