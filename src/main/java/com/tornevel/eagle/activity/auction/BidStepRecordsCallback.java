package com.tornevel.eagle.activity.auction;

import android.text.Html;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.AuctionRecordsListBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.util.DialogUtils;
import com.google.gson.Gson;

/**
 * Handles the fresh bid list fetched when the user taps a bid button. It updates the shown records
 * and maxStar first, so the balance check and the confirm dialog use the latest maximum.
 */
class BidStepRecordsCallback extends DefaultResponseCallback {

	final AuctionDetailActivity activity;
	private final int add;

	BidStepRecordsCallback(AuctionDetailActivity activity, int add) {
		this.activity = activity;
		this.add = add;
	}

	@Override
	public void handleSuccessData(String data) {
		// 更新出价记录
		Gson gson = new Gson();
		AuctionRecordsListBean records = gson.fromJson(data,AuctionRecordsListBean.class);
		activity.updateRecords(records);
		activity.maxStar = records.maxStar;
		//检查余额, 当前最高出价+加价金额 小于烧麦余额时弹出确认框
		if (activity.maxStar + add < activity.myStar) {
			DialogUtils.showChoiceDialog(
					Html.fromHtml(String.format(
							activity.getResources().getString(R.string.confirmBid), 
							String.valueOf(activity.maxStar + add))), 
					activity.getResources().getString(R.string.cancel), 
					Html.fromHtml("<font color='#75a6ff'>" 
							+ activity.getResources().getString(R.string.sure) 
							+ "</font>"), activity, 
					new BidCancelListener(this), new BidConfirmListener(this, add));
		} else {
			// This is a single-button notice; ActionDismissListener handles its button and no bid
			// is sent.
			DialogUtils.showActionDialog(
					activity.getResources().getString(R.string.auctionNeedMoreStars), 
					Html.fromHtml("<font color='#75a6ff'>" 
							+ activity.getResources().getString(R.string.sure) 
							+ "</font>"), activity, new ActionDismissListener(this));
		}
	}

}
