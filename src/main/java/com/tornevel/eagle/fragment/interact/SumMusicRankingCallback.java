/*
 * Handles the total music ranking response. It parses the JSON into a RankBean and acts only while
 * the fragment is still attached to a RankingMusicActivity. It then sets the activity's notice
 * when the user has no rank and passes the ranked users to the fragment's pager.
 */
package com.tornevel.eagle.fragment.interact;

import android.text.TextUtils;

import com.tornevel.eagle.activity.interact.RankingMusicActivity;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.RankBean;
import com.tornevel.eagle.model.UserInfoBean;
import com.google.gson.Gson;

class SumMusicRankingCallback extends HttpCallback {
	private final RankingMusicActivity activity;
	final SumMusicRankingFragment fragment;
	
	SumMusicRankingCallback(SumMusicRankingFragment f, RankingMusicActivity act) {
		fragment = f;
		activity = act;
	}

	@Override
    public void onSuccess(String data) {
		RankBean userRanksBean = new Gson().fromJson(data, RankBean.class);
		RankingMusicActivity rankingMusicActivity = (RankingMusicActivity) fragment.getActivity();
		if (rankingMusicActivity != null) {
			// Only the empty-rank case writes sumAbout here; a non-empty rank leaves the existing
			// text as it is.
			if (TextUtils.isEmpty(userRanksBean.currentUserRank)) {
				rankingMusicActivity.sumAbout = "你未参加活动！";
			}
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
