/*
 * Error-dialog callback that holds the bid reply handler; its action does nothing when pressed.
 */
package com.tornevel.eagle.activity.auction;

import com.tornevel.eagle.util.DialogUtils;

class BidErrorDismissListener implements DialogUtils.Callback {
    final BidCallback owner;

    BidErrorDismissListener(BidCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
    }
}
