/*
 * Cancel action for the bid confirm dialog. onAction does nothing, so no bid request is sent.
 */
package com.tornevel.eagle.activity.auction;

import com.tornevel.eagle.util.DialogUtils;

class BidCancelListener implements DialogUtils.Callback {
	final BidStepRecordsCallback parent;

	BidCancelListener(BidStepRecordsCallback bidStepRecordsCallback) {
		parent = bidStepRecordsCallback;
	}

	@Override
	public void onAction() {
	}

}
