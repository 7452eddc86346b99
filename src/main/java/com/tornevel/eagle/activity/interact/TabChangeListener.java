/*
 * Tab switch listener that forwards the id of the newly selected tab to the ranking activity's
 * selectTab.
 */
package com.tornevel.eagle.activity.interact;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {
    final RankingActivity activity;

    TabChangeListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.selectTab(tabId);
    }
}
