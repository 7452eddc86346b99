package com.tornevel.eagle.fragment.home;

import android.content.Intent;

import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.AtMessageListBean;
import com.google.gson.Gson;

/**
 * Handles one page of @-mention results. pageIndex is fixed when the request is made.
 */
class AtMeMessageCallback extends HttpCallback {

	final AtMeMessageFragment fragment;
	private final int pageIndex;

	AtMeMessageCallback(AtMeMessageFragment fragment, int pageIndex) {
		this.fragment = fragment;
		this.pageIndex = pageIndex;
	}

	@Override
	public void onSuccess(String result) {
		// 解析返回的json数据
		Gson gson = new Gson();
		AtMessageListBean atMessageList = gson.fromJson(result, AtMessageListBean.class);

		/*
		 * 如果为第1页，那么先记录下服务器返回的查询时间戳
		 */
		if (pageIndex == 1) {
			// Only page 1 records the server timestamp, so later pages keep the value taken from
			// the first page.
			fragment.lastTimeTick = atMessageList.firstRecTime;
		}

		/*
		 * 发送@提醒 消息数量 广播
		 */
		if (atMessageList.unwatchednum > 0) {
			// Reached only when unwatchednum is above zero, so a zero count sends no broadcast at
			// all.
			Intent atMessageIntent = new Intent();
			atMessageIntent.putExtra("unwatchednum", atMessageList.unwatchednum);// 放入未读@提醒消息个数
			atMessageIntent.setAction("com.tornevel.eagle.action.ATMESSAGECOUNT");
			fragment.getActivity().sendBroadcast(atMessageIntent);
		}

		/*
		 * 更新列表和界面
		 */
		fragment.loader.onDataLoaded(atMessageList.messages, fragment.getActivity(), fragment.adapter);
	}

	@Override
	public void onFailure(String strMsg) {
		// The list state is updated before the base failure handling runs.
		fragment.loader.updateListState(fragment.listView);
		super.onFailure(strMsg);
	}

}
