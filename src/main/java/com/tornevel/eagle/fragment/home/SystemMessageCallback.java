package com.tornevel.eagle.fragment.home;

import android.content.Intent;

import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.MessageListBean;
import com.google.gson.Gson;

/**
 * Handles one page of system messages. pageIndex is fixed when the request is made.
 */
class SystemMessageCallback extends HttpCallback {
	final SystemMessageFragment fragment;
	private final int pageIndex;

	SystemMessageCallback(SystemMessageFragment fragment, int pageIndex) {
		this.fragment = fragment;
		this.pageIndex = pageIndex;
	}

	@Override
	public void onSuccess(String result) {
		// 解析返回的json数据
		Gson gson = new Gson();
		MessageListBean messageList = gson.fromJson(result, MessageListBean.class);

		/*
		 * 如果为第1页，那么先记录下服务器返回的查询时间戳
		 */
		if (pageIndex == 1) {
			// Only page 1 records the server timestamp, so later pages keep the value taken from
			// the first page.
			fragment.lastTimeTick = messageList.firstPageCreateTime;
		}

		/*
		 * 发送系统消息数量广播
		 */
		if (messageList.messageSysCount > 0) {
			// Reached only when messageSysCount is above zero, so a zero count sends no broadcast
			// at all.
			Intent sysMessageIntent = new Intent();
			sysMessageIntent.putExtra("messageSysCount", messageList.messageSysCount);// 放入系统消息个数
			sysMessageIntent.setAction("com.tornevel.eagle.action.SYSMESSAGECOUNT");
			fragment.getActivity().sendBroadcast(sysMessageIntent);
		}

		/*
		 * 更新列表和界面
		 */
		fragment.loader.onDataLoaded(messageList.flowerinfos, fragment.getActivity(), fragment.adapter);
	}

	@Override
	public void onFailure(String strMsg) {
		// The list state is updated before the base failure handling runs.
		fragment.loader.updateListState(fragment.listView);
		super.onFailure(strMsg);
	}

}
