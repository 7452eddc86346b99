/*
 * Punch-card leaderboard: builds the views and an empty user list bound to its adapter, then posts
 * one request to dailyPunchRank, whose response LeaderboardCallback handles. The top summary block
 * is shown only to logged-in users.
 */
package com.tornevel.eagle.activity.tool;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.PunchCardRankingAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.PunchCardUserBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 打卡排行榜
 */
public class PunchCardLeaderboardActivity extends NetBaseActivity {
    /**
     * These views, users and rankAdapter are package-visible, so other classes in this package can
     * reach them.
     */
    TextView sumDayView;
    TextView monthDayView;
    TextView myRankView;
    private ListView listView;
    ArrayList<PunchCardUserBean> users;
    PunchCardRankingAdapter rankAdapter;
    private RelativeLayout topLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "打卡榜";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_card_ranking);
        initViews();
        // The request is sent after initViews, so the list and its adapter already exist when any
        // response arrives.
        loadRanking();
    }

    private void initViews() {
        sumDayView = (TextView) getView(R.id.sumDayTv);
        monthDayView = (TextView) getView(R.id.monthDayTv);
        myRankView = (TextView) getView(R.id.myRankTv);
        topLayout = (RelativeLayout) getView(R.id.topLayout);
        listView = (ListView) getView(R.id.listview);
        // Login is checked only once, on create; logging in while the screen is open does not
        // reveal the block.
        if (AppUtils.isLoggedIn(this)) {
            topLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);
        }

        // users starts empty and is handed to the adapter, so the list shows nothing until it is
        // filled.
        users = new ArrayList<PunchCardUserBean>();
        rankAdapter = new PunchCardRankingAdapter(this, users);
        listView.setAdapter(rankAdapter);
    }

    private void loadRanking() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "dailyPunchRank", new LeaderboardCallback(this, this), params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
