/*
 * Applies the cumulative music ranking reply to SumMusicRankingFragment. On success, the JSON is
 * parsed into a RankBean, the fragment's points, remaining chances and rank labels are filled in,
 * and the ranked users go to its load listener. On failure, the list state is restored before the
 * base toast callback runs.
 */
package com.tornevel.eagle.fragment.interact;

import com.tornevel.eagle.activity.interact.RankingMusicActivity;
import com.tornevel.eagle.model.RankBean;
import com.tornevel.eagle.net.ToastCallback;
import com.google.gson.Gson;

/***
 * 加载累积排行数据 
 *
 */
class SumMusicCallback extends ToastCallback {
	private final RankingMusicActivity activity;
	final SumMusicRankingFragment fragment;

	SumMusicCallback(SumMusicRankingFragment paramSumMusicRankingFragment, RankingMusicActivity paramRankingMusicActivity) {
		super();
		this.fragment = paramSumMusicRankingFragment;
		this.activity = paramRankingMusicActivity;
	}

	@Override
	public void onSuccess3(String data) {
		RankBean rankBean = new Gson().fromJson(data, RankBean.class);
		fragment.pointsView.setText(rankBean.currentUserCredit);
		fragment.chancesView.setText(rankBean.leftTimes);
		fragment.rankView.setText(rankBean.currentUserRank);
		// The activity given at construction, not the fragment, goes in here alongside the
		// fragment's adapter.
		fragment.loadListener.handleResult(rankBean.userinfos, activity, fragment.adapter);
	}

	@Override
	public void onFailure(String errMsg) {
		fragment.loadListener.applyListState(fragment.listView);
		super.onFailure(errMsg);
	}
}
