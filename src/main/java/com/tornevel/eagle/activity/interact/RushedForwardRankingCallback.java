/*
 * Response handler for the ranking list. On success it parses a RankBean, shows the user's rank
 * line and hands the user list, activity and adapter to the activity's page listener. On failure
 * it has the page listener update the list view before the base failure handling runs.
 */
package com.tornevel.eagle.activity.interact;

import android.text.TextUtils;

import com.tornevel.eagle.net.ToastCallback;
import com.tornevel.eagle.model.RankBean;
import com.google.gson.Gson;

class RushedForwardRankingCallback extends ToastCallback {
    final RushedForwardRankingActivity activity;

    RushedForwardRankingCallback(RushedForwardRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess3(String result) {
        Gson gson = new Gson();
        RankBean bean = gson.fromJson(result, RankBean.class);

        // An empty or null rank shows the not-participated text; otherwise rank 12, for example,
        // shows 我的排名：12.
        String rankText = TextUtils.isEmpty(bean.currentUserRank) ? "你未参加本次活动！"
                : TextUtils.concat("我的排名：", bean.currentUserRank).toString();
        activity.rankingTextView.setText(rankText);

        activity.pageListener.handleResult(bean.userinfos, activity,
                activity.adapter);
    }

    @Override
    public void onFailure(String reason) {
        // List state is applied before the base handler so the list view is updated even when the
        // request fails.
        activity.pageListener.applyListState(activity.listView);
        super.onFailure(reason);
    }
}
