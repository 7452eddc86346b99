/*
 * Handles the free-challenge ranking response. It parses the JSON into a RankBean and acts only
 * while the fragment is still attached. It then sets the RankingActivity's free-challenge notice,
 * hands the ranked users to the fragment's pager, and shows either the list or the instruction
 * text. On failure, the pager updates the list view's state before the base handler runs.
 */
package com.tornevel.eagle.fragment.interact;

import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.interact.RankingActivity;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.RankBean;
import com.tornevel.eagle.model.UserInfoBean;
import com.google.gson.Gson;

class FreeRankingCallback extends HttpCallback {
	private final NetBaseActivity activity;
	
	final FreeRankingFragment fragment;
	
	FreeRankingCallback(FreeRankingFragment f, NetBaseActivity act) {
		fragment = f;
		activity = act;
	}
	
	@Override
    public void onSuccess(String data) {
    	RankBean userRanksBean = new Gson().fromJson(data, RankBean.class);
    	RankingActivity rankingActivity = (RankingActivity) fragment.getActivity();
    	if (rankingActivity != null) {
	    	if (TextUtils.isEmpty(userRanksBean.currentUserRank)) {
	    		rankingActivity.freeAbout = "你未参加挑战！";
			} else {
				String rank = userRanksBean.currentUserRank;
				// A rank of "0" gets its own message about not having cleared the challenge. Any
				// other value, such as "3", is highlighted inside the congratulation format
				// string.
				if ("0".equals(rank)) {
					rankingActivity.freeAbout = "很遗憾，你还没有通关，暂无排名。";
				} else {
					rankingActivity.freeAbout = rankingActivity.highlightOneValue(rank,
							"恭喜你第%s名通关");
				}
			}
	    	rankingActivity.setFreeAbout(rankingActivity.freeAbout);
	        ListPager<UserInfoBean> adapter = fragment.listListener;
	        adapter.onDataLoaded(userRanksBean.userinfos, activity,
	        		fragment.adapter);
	        // A null or empty userList after loading hides the list and shows the instruction
	        // text; otherwise the reverse.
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
