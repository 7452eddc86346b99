package com.tornevel.eagle.fragment.interact;

import android.text.TextUtils;

import com.tornevel.eagle.activity.interact.RankingMusicActivity;
import com.tornevel.eagle.net.HttpCallback;
import com.tornevel.eagle.model.RankBean;
import com.google.gson.Gson;

class CurrentMusicRankingCallback extends HttpCallback {

	final CurrentMusicRankingFragment fragment;
	/**
	 * This is the activity from request time, and it receives currentAbout and hosts the list
	 * update.
	 */
	private final RankingMusicActivity activity;

	CurrentMusicRankingCallback(CurrentMusicRankingFragment fragment, RankingMusicActivity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {

		// 解析返回的json数据
		Gson gson = new Gson();
		RankBean rank = gson.fromJson(result, RankBean.class);

		// When currentUserRank is empty, the activity text is set before the list receives the
		// rows.
		if (TextUtils.isEmpty(rank.currentUserRank)) {// true--本期没有参加活动,false--参加了
			activity.currentAbout = "你未参加本次活动！";
			fragment.listListener.onDataLoaded(rank.userinfos, activity, fragment.adapter);
		} else {
			/*
			 * 更新列表和界面
			 */
			fragment.listListener.onDataLoaded(rank.userinfos, activity, fragment.adapter);
		}
	}

	@Override
	public void onFailure(String strMsg) {
		// The list state is updated before the base failure handling runs.
		fragment.listListener.updateListState(fragment.listView);
		super.onFailure(strMsg);
	}

}
