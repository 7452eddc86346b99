/*
 * Parses one page of shop goods and passes them, with the screen and its adapter, to the pager. A
 * failure puts the pager's list state back before the error text is shown.
 */
package com.tornevel.eagle.activity.home.shop;

import com.google.gson.Gson;
import com.tornevel.eagle.model.GoodsListBean;
import com.tornevel.eagle.net.HttpCallback;

/**
 * creditShop page: the goods go to the list pager; a failed page restores the list state.
 */
class GoodsResponseHandler extends HttpCallback {

	final StarShopActivity activity;

	GoodsResponseHandler(StarShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		GoodsListBean bean = new Gson().fromJson(response, GoodsListBean.class);
		activity.loader.onDataLoaded(bean.goods, activity, activity.adapter);
	}

	@Override
	public void onFailure(String errorMessage) {
		activity.loader.updateListState(activity.listView);
		activity.show(errorMessage);
	}
}
