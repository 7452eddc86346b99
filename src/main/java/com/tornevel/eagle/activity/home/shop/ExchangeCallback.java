/*
 * Routes a successful exchange reply on the goods confirm screen, choosing the path by goods type
 * and cash part.
 */
package com.tornevel.eagle.activity.home.shop;

import android.text.TextUtils;

import com.tornevel.eagle.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exchange confirmed. A lottery (types 5, 6) keeps "result" ("1" wins) for checkLotteryResult;
 * goods with a cash part go to payment with the answered "orderId"; others are done.
 */
class ExchangeCallback extends HttpCallback {

	final GoodsConfirmActivity activity;

	ExchangeCallback(GoodsConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		JSONObject json;
		try {
			json = new JSONObject(response);
		} catch (JSONException e) {
			onError("服务器返回数据出错！");
			return;
		}
		if (activity.goods.type == 5 || activity.goods.type == 6) {
			activity.exchangeResult = json.optString("result");
			// serverResponded pairs with animationFinished from DelayedResultTask; both paths call
			// checkLotteryResult, so the result waits for whichever comes later.
			activity.serverResponded = true;
			activity.checkLotteryResult();
		} else if (!TextUtils.isEmpty(activity.goods.pay) && !activity.goods.pay.equals("0")) {
			activity.goPay(activity.goods, json.optString("orderId"));
		} else {
			activity.show("兑换成功！");
			activity.finish();
		}
	}

	@Override
	public void onError(String message) {
		activity.show(message);
	}
}
