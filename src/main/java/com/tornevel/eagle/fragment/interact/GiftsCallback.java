package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.model.GiftsBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

class GiftsCallback extends ToastCallback {
	final TodayGiftsList list;

	GiftsCallback(TodayGiftsList paramTodayGiftsList) {
		super();
		this.list = paramTodayGiftsList;
	}

	@Override
	public void onSuccess3(String paramString) {
		// The awardInfos go to the page controller. TodayGiftsList fills the argument that the
		// ranking callbacks pass their activity in.
		GiftsBean localGiftsBean = new Gson().fromJson(paramString, GiftsBean.class);
		this.list.loadListener.handleResult(localGiftsBean.awardInfos, this.list, this.list.adapter);
	}

	@Override
	public void onFailure(String paramString) {
		// The list state is applied before the base class handles the error.
		this.list.loadListener.applyListState(this.list.listView);
		super.onFailure(paramString);
	}
}
