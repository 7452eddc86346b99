/*
 * Keeps the auction pager's tab labels in step with the visible page. Selecting a page highlights
 * its label and reports a control event naming that page, and scroll callbacks are ignored.
 */
package com.tornevel.eagle.activity.auction;

import android.support.v4.view.ViewPager;

import com.tornevel.eagle.util.LogUtils;

class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final AuctionMainActivity activity;

    PagerChangeListener(AuctionMainActivity activity) {this.activity = activity;}

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Pages 0, 1 and 2 map to perLabel, todayLabel and tomorrowLabel. Any other index
        // highlights nothing and reports nothing.
        switch (i) {
            case 0:
                activity.highlightLabel(activity.perLabel);
                LogUtils.reportControl(activity, "klj-30-EveryAuction-0-link-t-old");
                break;
            case 1:
                activity.highlightLabel(activity.todayLabel);
                LogUtils.reportControl(activity, "klj-30-EveryAuction-0-link-t-today");
                break;
            case 2:
                activity.highlightLabel(activity.tomorrowLabel);
                LogUtils.reportControl(activity, "klj-30-EveryAuction-0-link-t-tomorrow");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
