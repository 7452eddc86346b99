/*
 * Pager for the video list: ListPager holds the list and the page size, and each page request is
 * forwarded to VideoListActivity.loadVideos with its page number.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.model.VideoBean;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

class VideoPageLoader extends ListPager<VideoBean> {
	final VideoListActivity outer;

	VideoPageLoader(VideoListActivity videoListActivity,
			ArrayList<VideoBean> dataList, XListView listView, int pageSize) {
		super(dataList, listView, pageSize);
		this.outer = videoListActivity;
	}

	@Override
	protected void onLoadPage(int pageNumber) {
		outer.loadVideos(pageNumber);
	}
}
