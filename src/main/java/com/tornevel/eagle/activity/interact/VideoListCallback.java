/*
 * Handles one page of the video list for VideoListActivity: it parses the page into VideoListBean,
 * records the newest video under new_video for page type 1, and hands the videos, never null, to
 * the list pager.
 */
package com.tornevel.eagle.activity.interact;

import android.text.TextUtils;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.VideoBean;
import com.tornevel.eagle.model.VideoListBean;
import com.tornevel.eagle.net.HttpCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

class VideoListCallback extends HttpCallback {
	final VideoListActivity outer;
	private final int pageType;

	VideoListCallback(VideoListActivity videoListActivity, int which) {
		outer = videoListActivity;
		this.pageType = which;
	}

	@Override
	public void onSuccess(String json) {
		Gson gson = new Gson();
		VideoListBean listBean = gson.fromJson(json, VideoListBean.class);
		if (listBean != null) {
			if (listBean.videos != null && listBean.videos.size() > 0) {
				for (int i = 0; i < listBean.videos.size(); i++) {
					// Only the first video of page type 1 can change new_video.
					if (pageType == 1) {
						if (i == 0) {
							VideoBean videoBean = listBean.videos.get(i);

							String video = Prefs.getString2("new_video");
							if (TextUtils.isEmpty(video)) {
								Prefs.putString(
										"new_video",
										TextUtils
												.concat(videoBean.id, "_",
														"true").toString());
							} else {
								// The stored value has the form id_true; with 42_true stored and a
								// first video id of 57 it becomes 57_true, while id 42 or a value
								// without exactly two parts leaves it unchanged.
								String[] split = video.split("_");

								if (split != null && split.length == 2) {

									if (!TextUtils.equals(videoBean.id,
											split[0])) {
										Prefs.putString(
												"new_video",
												TextUtils
														.concat(videoBean.id,
																"_", "true")
														.toString());
									}
								}
							}

						}
					}
				}

			}
		}
		// An absent videos field becomes an empty list, so the pager always gets a list.
		if (listBean.videos == null) {
			listBean.videos = new ArrayList<VideoBean>();
		}
		outer.loader.onDataLoaded(listBean.videos, outer, outer.adapter);

	}

	@Override
	public void onFailure(String msg) {
		// The pager's list state is updated before the base class's failure handling runs.
		outer.loader.updateListState(outer.listView);
		super.onFailure(msg);
	}
}
