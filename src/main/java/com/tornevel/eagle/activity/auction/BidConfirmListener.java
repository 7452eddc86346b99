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

	BidConfirmListener(BidStepRecordsCallback bidStepRecordsCallback, int add) {
		parent = bidStepRecordsCallback;
		this.add = add;
	}

	@Override
	public void onAction() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("auctionId", parent.activity.auctionId);
		// maxStar is read when the button is tapped, so a records refresh after the dialog opened
		// changes the amount. For example, 120 + 10 sends "130".
		params.put("star", (add + parent.activity.maxStar) + "");
		// 发出出价请求
		HttpUtil.postRequest(
				parent.activity,
				AppConfig.BASE_URL + "everyAuction/bidGoods",
				new BidCallback(this,
						parent.activity), params);
	}

}
