/*
 * Handles the response of the current-period ranking request. It parses the JSON into a RankBean,
 * builds the user's summary text on the RankingActivity given at construction, and passes the page
 * of ranked users to the fragment's pager. On failure, the pager updates the list view's state
 * before the base failure handling runs.
 */
package com.tornevel.eagle.fragment.interact;

import android.text.TextUtils;

import com.tornevel.eagle.activity.interact.RankingActivity;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.RankBean;
import com.tornevel.eagle.model.UserInfoBean;
import com.google.gson.Gson;

/**
 * 当期排行
 */
class CurrentRankingCallback extends HttpCallback {
	private final RankingActivity activity;
	
	final CurrentRankingFragment fragment;
	
	CurrentRankingCallback(CurrentRankingFragment f, RankingActivity act) {
		fragment = f;
		activity = act;
	}
	
	@Override
    public void onSuccess(String data) {
    	RankBean userRanksBean = new Gson().fromJson(data, RankBean.class);
    	// An empty or missing rank means the user has no entry, so a fixed notice replaces the
    	// credit-and-rank text.
    	if (TextUtils.isEmpty(userRanksBean.currentUserRank)) {
    		activity.currentAbout = "你未参加本次活动！";
    	} else {
    		String credit = userRanksBean.currentUserCredit;
    		String rank = userRanksBean.currentUserRank;
    		activity.currentAbout = activity.highlightThreeValues(credit, rank
                    , "你本期积分%s分，排名%s名");
		}
    	activity.setCurrentAbout(activity.currentAbout, userRanksBean.currentPhase);
        ListPager<UserInfoBean> adapter = fragment.listListener;
        adapter.onDataLoaded(userRanksBean.userinfos, activity, fragment.adapter);
    }
	
	@Override
    public void onFailure(String msg) {
		fragment.listListener.updateListState(fragment.listView);
		super.onFailure(msg);
    }
}
