/*
 * Forwards every tab change of RankingMusicActivity's TabHost to the static
 * RankingMusicActivity.access$1100, passing the activity and the new tab's id.
 */
package com.tornevel.eagle.activity.interact;

import android.widget.TabHost;

/**
 * Recolours the tabs of the music ranking whenever the tab changes.
 */
class RankingMusicTabListener implements TabHost.OnTabChangeListener {
    final RankingMusicActivity activity;

    RankingMusicTabListener(RankingMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        RankingMusicActivity.access$1100(activity, tabId);
    }
}
