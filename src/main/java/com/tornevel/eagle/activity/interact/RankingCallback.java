/*
 * Fills the ranking screen from the server's JSON: Gson maps it to a TalentRankingBean, and on
 * success the user's right and wrong counts, rate and rank are shown along with the ranked user
 * list.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.adapter.RankingAdapter3;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.TalentRankingBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class RankingCallback extends StringCallback {

	final EveryQuestionsRankingActivity activity;
	RankingCallback(EveryQuestionsRankingActivity ranking, DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.activity= ranking;
	}
	@Override
	public void onSuccess2(String result) {
		Gson gson = new Gson();
		TalentRankingBean talentRankingBean = gson.fromJson(result,
				TalentRankingBean.class);
		// An empty reply gives a null bean and is ignored.
		if (null == talentRankingBean) {
			return;
		}
		if (talentRankingBean.success) {
			activity.correctView.setText(talentRankingBean.myInfo.rightNum);
			activity.incorrectView.setText(talentRankingBean.myInfo.errNum);
			float hundred = 100;
			// The rate arrives as a fraction in a string, and is scaled and truncated to a whole
			// percent. For example, "0.756" gives 75.6, which becomes 75 and shows as 75%.
			int rate = (int) ((Float.valueOf(talentRankingBean.myInfo.rightRate)) * hundred);
			activity.correctRateView.setText(rate + "%");
			if (null!=talentRankingBean.myInfo.rank) {
				activity.rankingView.setText(talentRankingBean.myInfo.rank);
			}
			// With no users, the list keeps whatever adapter it already had.
			if (talentRankingBean.userInfos != null&&talentRankingBean.userInfos.size()>0) {
				activity.rankingAdapter = new RankingAdapter3(activity,
						talentRankingBean.userInfos);
				activity.rankingList.setAdapter(activity.rankingAdapter);
			}
		}
	}
	
}
