/*
 * Confirm action for the bid dialog built by BidStepRecordsCallback. It posts the total bid to
 * everyAuction/bidGoods with the same uid, vsn, ctype and auctionId fields as the detail screen's
 * other requests. The response goes to BidCallback, which receives this listener and the detail
 * activity.
 */
package com.tornevel.eagle.activity.auction;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;

class BidConfirmListener implements DialogUtils.Callback {
	final BidStepRecordsCallback parent;
	private final int add;
	private final String star;

	BidConfirmListener(BidStepRecordsCallback bidStepRecordsCallback, int add) {
		parent = bidStepRecordsCallback;
		this.add = add;
		// The sum is fixed at construction, so later changes to maxStar before the tap do not
		// change the bid.
		this.star = (add + bidStepRecordsCallback.activity.maxStar) + "";
	}

	@Override
	public void onAction() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("auctionId", parent.activity.auctionId);
		// maxStar is read when the dialog is created, so the amount sent is the one shown.
		// For example, 120 + 10 sends "130".
		params.put("star", star);
		// 发出出价请求
		HttpUtil.postRequest(
				parent.activity,
				AppConfig.BASE_URL + "everyAuction/bidGoods",
				new BidCallback(this,
						parent.activity), params);
	}

}
