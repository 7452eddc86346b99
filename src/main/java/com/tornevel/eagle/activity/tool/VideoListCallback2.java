/*
 * Handles a page of VideoListActivity's video list. It parses the reply into response, posts
 * message 0 to VideoListHandler and replaces a null videos list with an empty one. It then passes
 * the page, the activity and the adapter to pageLoader. On failure it applies the loader's state
 * to the static list view before the base failure handling runs.
 */
package com.tornevel.eagle.activity.tool;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.model.NewVideoListItemBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 视频列表回调
 * 
 */
class VideoListCallback2 extends StringCallback {

	private final VideoListActivity videoListActivity;

	VideoListCallback2(VideoListActivity videoListActivity, DialogMessageCallback callback) {
		super(callback);
		this.videoListActivity = videoListActivity;
	}

	@Override
	public void onSuccess2(String result) {
		Log.e("resultgege",result);
		Gson gson = new Gson();
		videoListActivity.response = gson.fromJson(result, NewMusciListBean.class);
		videoListActivity.handler.sendEmptyMessage(0);

		/**
		 * 为防Server返回空List造成空指针，将要添加到listData中的list数据先保存为空list
		 */
		if (videoListActivity.response.videos == null) {
			videoListActivity.response.videos = new ArrayList<NewVideoListItemBean>();
		}
		// handleResult always receives a non-null list, which is empty when the server sent none.
		videoListActivity.pageLoader.handleResult(videoListActivity.response.videos, videoListActivity, videoListActivity.adapter);

	}

	@Override
	public void onFailure(String error) {
		// The list view's state is updated before super.onFailure handles the error.
		videoListActivity.pageLoader.applyListState(VideoListActivity.listView);
		super.onFailure(error);
	}
}
