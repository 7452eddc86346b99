/*
 * Dialog button callback that keeps a reference to the bid-records callback that made it; pressing
 * the action runs no code.
 */
package com.tornevel.eagle.activity.auction;

import com.tornevel.eagle.util.DialogUtils;

class ActionDismissListener implements DialogUtils.Callback {
    final BidStepRecordsCallback owner;

    ActionDismissListener(BidStepRecordsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
    }
}
