/*
 * Parses one page of followed goods and hands it to the screen's pager, together with the screen
 * and its adapter.
 */
package com.tornevel.eagle.activity.home.shop;

import com.google.gson.Gson;
import com.tornevel.eagle.model.GoodsCollectionBean;
import com.tornevel.eagle.net.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * creditShopMyAttention page: the reply's "goods" array goes to the list pager.
 */
class CollectionLoadCallback extends HttpCallback {

	final GoodsCollectionActivity activity;

	CollectionLoadCallback(GoodsCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			// optJSONArray returns null when the key is missing, and that case is treated as an
			// empty page rather than an error.
			JSONArray goods = new JSONObject(response).optJSONArray("goods");
			GoodsCollectionBean[] items = goods == null ? new GoodsCollectionBean[0]
					: new Gson().fromJson(goods.toString(), GoodsCollectionBean[].class);
			activity.listener.onDataLoaded(new ArrayList<GoodsCollectionBean>(Arrays.asList(items)), activity, activity.adapter);
		} catch (JSONException e) {
			onFailure(e.getMessage());
		}
	}

	@Override
	public void onFailure(String errorMessage) {
		activity.listener.updateListState(activity.listView);
	}
}
