/*
 * Handles the gift list reply for TodayGiftsList. On success, Gson parses the JSON into a
 * GiftsBean, and the award entries, the screen and its adapter go to the screen's load listener.
 * On failure, the list view state is restored before the base toast callback runs.
 */
package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.model.GiftsBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

class GiftsCallback extends ToastCallback {
	final TodayGiftsList list;

	GiftsCallback(TodayGiftsList list) {
		super();
		this.list = list;
	}

	@Override
	public void onSuccess3(String data) {
		GiftsBean giftsBean = new Gson().fromJson(data, GiftsBean.class);
		this.list.loadListener.handleResult(giftsBean.awardInfos, this.list, this.list.adapter);
	}

	@Override
	public void onFailure(String msg) {
		this.list.loadListener.applyListState(this.list.listView);
		super.onFailure(msg);
	}
}
