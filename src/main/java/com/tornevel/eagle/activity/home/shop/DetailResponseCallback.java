/*
 * Fills the goods detail screen from the detail reply. The parsed goods are stored on the activity
 * first, because the exchange button and the other handlers read activity.goods later.
 */
package com.tornevel.eagle.activity.home.shop;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tornevel.eagle.model.Goods;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

/**
 * creditShopDetail: fills the goods views, starts the countdown, and plays the goods audio unless
 * the phone is silent.
 */
class DetailResponseCallback extends BaseJsonCallback {

	final StarShopDetailActivity activity;

	DetailResponseCallback(StarShopDetailActivity activity, DialogCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		Goods goods = new Gson().fromJson(response, Goods.class);
		activity.goods = goods;
		activity.nameView.setText(goods.title);
		activity.remainView.setText(goods.remain);
		activity.deliveryView.setText(goods.deliveryWay);
		activity.introView.setText(goods.introduction);
		activity.needStarView.setText(goods.priceCredit);
		activity.wantTextView.setText(goods.focus);
		activity.setupViews();
		// post queues the timer task on the handler's thread, so it runs after this callback
		// returns and not inline.
		activity.handler.post(activity.timerTask);
		// Audio needs both a non-empty URL and a phone that is not silent; otherwise nothing is
		// played.
		if (!TextUtils.isEmpty(goods.audioUrl) && !activity.isSilentMode()) {
			activity.playAudio(goods.audioUrl);
		}
	}
}
