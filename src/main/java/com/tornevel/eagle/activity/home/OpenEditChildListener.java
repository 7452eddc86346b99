/*
 * DialogUtils callback for WishShopActivity that opens EditChildActivity for a result under
 * request code 109 when the dialog action fires.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.util.DialogUtils;

class OpenEditChildListener implements DialogUtils.Callback {

    final WishShopActivity activity;
    OpenEditChildListener(WishShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.jumpActivityForResult(EditChildActivity.class, 109);
    }
}
