/*
 * Handles a page of MyVideoListActivity's video list. It parses the reply into musicListBean,
 * posts message 0 to the activity's handler and replaces a null videos list with an empty one. It
 * then passes the page, the activity and the adapter to listLoadMoreListener. On failure it
 * applies the loader's list state to the static list view before the base failure handling runs.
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
class VideoListCallback extends StringCallback {

	private final MyVideoListActivity myVideoListActivity;

	VideoListCallback(MyVideoListActivity myVideoListActivity, DialogMessageCallback callback) {
		super(callback);
		this.myVideoListActivity = myVideoListActivity;
	}

	@Override
	public void onSuccess2(String result) {
		Log.e("resultgege",result);
		Gson gson = new Gson();
		myVideoListActivity.musicListBean = gson.fromJson(result, NewMusciListBean.class);
		myVideoListActivity.handler.sendEmptyMessage(0);

		/**
		 * 为防Server返回空List造成空指针，将要添加到listData中的list数据先保存为空list
		 */
		if (myVideoListActivity.musicListBean.videos == null) {
			myVideoListActivity.musicListBean.videos = new ArrayList<NewVideoListItemBean>();
		}
		// handleResult always receives a non-null list, which is empty when the server sent none.
		myVideoListActivity.listLoadMoreListener.handleResult(myVideoListActivity.musicListBean.videos, myVideoListActivity, myVideoListActivity.videoAdapter);
	}

	@Override
	public void onFailure(String error) {
		// The list view's state is updated before super.onFailure handles the error.
		myVideoListActivity.listLoadMoreListener.applyListState(MyVideoListActivity.listView);
		super.onFailure(error);
	}
}
