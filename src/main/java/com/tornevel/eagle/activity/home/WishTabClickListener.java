/*
 * Click handler for WishShopActivity's tabs: clicking wishTv calls switchTab with true, any other
 * view with false.
 */
package com.tornevel.eagle.activity.home;

import android.view.View;

import com.tornevel.eagle.R;

class WishTabClickListener implements View.OnClickListener {

    final WishShopActivity activity;
    WishTabClickListener(WishShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(v.getId() == R.id.wishTv);
    }
}
