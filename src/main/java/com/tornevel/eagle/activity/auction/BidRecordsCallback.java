/*
 * Handles a successful bid-list refresh. It replaces the shown records and the maximum bid, then
 * clears the activity's loadingRecords flag.
 */
package com.tornevel.eagle.activity.auction;

import com.tornevel.eagle.model.AuctionRecordsListBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.google.gson.Gson;

class BidRecordsCallback extends DefaultResponseCallback {

	final AuctionDetailActivity activity;

	BidRecordsCallback(AuctionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleSuccessData(String data) {
		// 更新出价记录
		Gson gson = new Gson();
		AuctionRecordsListBean records = gson.fromJson(data,AuctionRecordsListBean.class);
		activity.updateRecords(records);
		activity.loadingRecords = false;
	}

}
