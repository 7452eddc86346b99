/*
 * Success-dialog callback that keeps the bid reply handler; pressing its action runs no code.
 */
package com.tornevel.eagle.activity.auction;

import com.tornevel.eagle.util.DialogUtils;

class BidSuccessDismissListener implements DialogUtils.Callback {
    final BidCallback owner;

    BidSuccessDismissListener(BidCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
    }
}
