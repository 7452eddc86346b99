/*
 * Handles the total ranking response. It parses the JSON into a RankBean and acts only while the
 * fragment is attached. It then builds the total-score notice on the RankingActivity, stores the
 * user's total credit and rank in Prefs, and passes the ranked users to the fragment's pager.
 */
package com.tornevel.eagle.fragment.interact;

import android.text.TextUtils;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.interact.RankingActivity;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.RankBean;
import com.tornevel.eagle.model.UserInfoBean;
import com.google.gson.Gson;

/**
 * 总排行
 */
class SumRankingCallback extends HttpCallback {
	private final NetBaseActivity activity;
	
	final SumRankingFragment fragment;
	
	SumRankingCallback(SumRankingFragment f, NetBaseActivity act) {
		fragment = f;
		activity = act;
	}
	
	@Override
    public void onSuccess(String data) {
    	RankBean userRanksBean = new Gson().fromJson(data, RankBean.class);
    	RankingActivity rankingActivity = (RankingActivity) fragment.getActivity();
    	if (rankingActivity != null) {
	    	if (TextUtils.isEmpty(userRanksBean.currentUserRank)) {
	    		rankingActivity.sumAbout = "你未参加活动！";
			} else {
				String credit = userRanksBean.currentUserCredit;
				String rank = userRanksBean.currentUserRank;
				rankingActivity.sumAbout = rankingActivity.highlightThreeValues(credit,
						rank, "你总积分%s分，排名%s名");
				// An empty credit or rank is stored as 0, and a value like "120" is parsed to 120.
				// A non-numeric string makes Integer.parseInt throw NumberFormatException.
				Prefs.putInt("userSumCredit",
						TextUtils.isEmpty(credit) ? 0 : Integer.parseInt(credit));
				Prefs.putInt("userSumRank",
						TextUtils.isEmpty(rank) ? 0 : Integer.parseInt(rank));
			}
	    	rankingActivity.setSumAbout(rankingActivity.sumAbout);
	        ListPager<UserInfoBean> adapter = fragment.listListener;
	        adapter.onDataLoaded(userRanksBean.userinfos, activity,
	        		fragment.adapter);
    	}
    }
	
	@Override
    public void onFailure(String msg) {
		fragment.listListener.updateListState(fragment.listView);
		super.onFailure(msg);
    }
}
