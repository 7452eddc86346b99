/*
 * Handles the leaderboard reply. It parses the JSON into a PunchCardUserListBean and writes the
 * total and this-month punch counts and the user's rank into the activity's text views. It then
 * replaces the contents of the activity's users list and tells rankAdapter to redraw. It writes
 * the activity's fields directly, so those views and the adapter must exist before the reply
 * arrives.
 */
package com.tornevel.eagle.activity.tool;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.PunchCardUserListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

/**
 * 排行榜回调
 * 
 */
class LeaderboardCallback extends StringCallback {

	private final PunchCardLeaderboardActivity punchCardLeaderboardActivity;

	LeaderboardCallback(PunchCardLeaderboardActivity punchCardLeaderboardActivity, DialogMessageCallback callback) {
		super(callback);
		this.punchCardLeaderboardActivity = punchCardLeaderboardActivity;
	}

	@Override
	public void onSuccess2(String result) {
		Gson gson = new Gson();
		PunchCardUserListBean bean = gson.fromJson(result, PunchCardUserListBean.class);
		punchCardLeaderboardActivity.sumDayView.setText(bean.totalPunchCount);
		punchCardLeaderboardActivity.monthDayView.setText(bean.cmPunchCount);
		// The rank text is parsed as an int only for this check: a rank of 150 shows ">100", while
		// a rank of 100 or less is shown as the server sent it.
		if (Integer.parseInt(bean.myRank) > 100) {
			punchCardLeaderboardActivity.myRankView.setText(">100");
		} else {
			punchCardLeaderboardActivity.myRankView.setText(bean.myRank);
		}
		// The list is cleared before addAll so that each reply replaces earlier results instead of
		// adding to them.
		punchCardLeaderboardActivity.users.clear();
		punchCardLeaderboardActivity.users.addAll(bean.rankList);
		punchCardLeaderboardActivity.rankAdapter.notifyDataSetChanged();
	}

}
