/*
 * Handles the free-music ranking response. It parses the JSON into a RankBean and acts only while
 * the fragment is still attached to a RankingMusicActivity. It then updates that activity's notice
 * text, feeds the ranked users to the fragment's pager, and switches between the list and the
 * instruction text.
 */
package com.tornevel.eagle.fragment.interact;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.activity.interact.RankingMusicActivity;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.RankBean;
import com.tornevel.eagle.model.UserInfoBean;
import com.google.gson.Gson;

class FreeMusicRankingCallback extends HttpCallback {
	private final RankingMusicActivity activity;
	final FreeMusicRankingFragment fragment;
	
	FreeMusicRankingCallback(FreeMusicRankingFragment f, RankingMusicActivity act) {
		fragment = f;
		activity = act;
	}

	@Override
	public void onSuccess(String data) {
		RankBean userRanksBean = new Gson().fromJson(data, RankBean.class);
		RankingMusicActivity rankingMusicActivity = (RankingMusicActivity) fragment.getActivity();
		if (rankingMusicActivity != null) {
			// Only the empty-rank case writes freeAbout here; a non-empty rank leaves the existing
			// text as it is.
			if (TextUtils.isEmpty(userRanksBean.currentUserRank)) {
				rankingMusicActivity.freeAbout = "你未参加挑战！";
			}
			ListPager<UserInfoBean> adapter = fragment.listListener;
	        adapter.onDataLoaded(userRanksBean.userinfos, activity,
	        		fragment.adapter);
	        // This check runs after the pager has taken the new data; a null or empty userList
	        // hides the list and shows the instruction text instead.
	        if (fragment.userList == null || fragment.userList.size() == 0) {
	        	fragment.listView.setVisibility(View.GONE);
	        	fragment.instructionText.setVisibility(View.VISIBLE);
			} else {
				fragment.instructionText.setVisibility(View.GONE);
	        	fragment.listView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
    public void onFailure(String msg) {
		fragment.listListener.updateListState(fragment.listView);
		super.onFailure(msg);
    }

}
