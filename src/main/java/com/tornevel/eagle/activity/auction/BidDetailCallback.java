/*
 * Handles the auctionId detail response for the detail screen. It copies the bid steps and both
 * star counts into the activity, then lets showState pick the frame.
 */
package com.tornevel.eagle.activity.auction;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.AuctionGoodsDetailBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class BidDetailCallback extends StringCallback {

	final AuctionDetailActivity activity;

	BidDetailCallback(AuctionDetailActivity activity,
			DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		// 解析返回数据中的拍卖商品信息
		Gson gson = new Gson();
		AuctionGoodsDetailBean detailBean = gson.fromJson(data, AuctionGoodsDetailBean.class);
		// These fields must be set before showState, because showRunningState labels the add
		// buttons from them.
		activity.add1Price = detailBean.add1;
		activity.add2Price = detailBean.add2;
		activity.add3Price = detailBean.add3;
		activity.maxStar = detailBean.maxStar;
		activity.myStar = detailBean.myStar;
		activity.showState(detailBean);
	}
}
