/*
 * Handles the response of the current-music ranking request. On success it parses the JSON into a
 * RankBean, fills the fragment's points, chances and rank views, and passes the user list to the
 * fragment's paging controller together with its adapter.
 */
package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.activity.interact.RankingMusicActivity;
import com.tornevel.eagle.model.RankBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

class CurrentMusicRankCallback extends ToastCallback {
    final CurrentMusicRankingFragment fragment;
    private final RankingMusicActivity activity;

    CurrentMusicRankCallback(CurrentMusicRankingFragment fr, RankingMusicActivity ac) {
        fragment = fr;
        activity = ac;
    }

    @Override
    public void onSuccess3(String t) {
        // A new Gson instance is built per response. JSON fields that are absent stay at their
        // Java defaults, which is null for strings.
        RankBean rank = new Gson().fromJson(t, RankBean.class);
        fragment.pointsView.setText(rank.currentUserCredit);
        fragment.chancesView.setText(rank.leftTimes);
        fragment.rankView.setText(rank.currentUserRank);
        fragment.loadListener.handleResult(rank.userinfos, activity, fragment.adapter);
    }

    @Override
    public void onFailure(String t) {
        // The paging controller updates the list view's state before the base class handles the
        // failure text, so a failed page still leaves the list in a consistent state.
        fragment.loadListener.applyListState(fragment.listView);
        super.onFailure(t);
    }
}
