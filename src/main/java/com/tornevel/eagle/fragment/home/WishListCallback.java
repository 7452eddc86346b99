package com.tornevel.eagle.fragment.home;

import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.WishBean;
import com.tornevel.eagle.model.WishListBean;
import com.google.gson.Gson;

import java.util.ArrayList;

class WishListCallback extends HttpCallback {

	final WishListFragment fragment;

	WishListCallback(WishListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		// 解析返回的json数据
		Gson gson = new Gson();
		WishListBean wishList = gson.fromJson(result, WishListBean.class);
		if (wishList != null && wishList.wishList != null) {
			wishList.wishList.size();
		}

		// A missing wish list is replaced by an empty one, so onDataLoaded always gets a non-null
		// list.
		if (wishList.wishList == null) {
			wishList.wishList = new ArrayList<WishBean>();
		}

		/*
		 * 更新列表和界面
		 */
		fragment.loader.onDataLoaded(wishList.wishList, fragment.getActivity(), fragment.adapter);
	}

	@Override
	public void onFailure(String strMsg) {
		// The list state is updated before the base failure handling runs.
		fragment.loader.updateListState(fragment.listView);
		super.onFailure(strMsg);
	}

}
