/*
 * Loads the user's exchange records into the list all at once, with no paging. A reply with no
 * record list keeps the current adapter, and errors are shown as messages.
 */
package com.tornevel.eagle.activity.home.shop;

import com.google.gson.Gson;
import com.tornevel.eagle.adapter.ExchangeRecordAdapter;
import com.tornevel.eagle.model.ExchangeListBean;
import com.tornevel.eagle.net.HttpCallback;

/**
 * creditShopMyExchange: the records replace the list's adapter.
 */
class ExchangeListCallback extends HttpCallback {

	final MyExchangeActivity activity;

	ExchangeListCallback(MyExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		ExchangeListBean bean = new Gson().fromJson(response, ExchangeListBean.class);
		if (bean.myExchangeList != null) {
			// A new adapter is built for every reply instead of updating the old one.
			activity.adapter = new ExchangeRecordAdapter(activity, bean.myExchangeList);
			activity.listView.setAdapter(activity.adapter);
		}
	}

	@Override
	public void onError(String message) {
		activity.show(message);
	}
}
