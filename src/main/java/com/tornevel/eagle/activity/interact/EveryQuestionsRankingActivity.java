/*
 * Shows the daily-question ranking. onCreate sets the title, lets the base class initialise,
 * injects the annotated views and hides the header and stats when no user is logged in, then posts
 * the ranking request. The server action depends on whether a pgId extra was passed, and
 * RankingCallback handles the response.
 */
package com.tornevel.eagle.activity.interact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.RankingAdapter3;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/**
 * 每日一题排名
 * 
 */
public class EveryQuestionsRankingActivity extends NetBaseActivity {

	public static final String TAG = EveryQuestionsRankingActivity.class
			.getSimpleName();

	@ViewInject(R.id.correct)
	TextView correctView;

	@ViewInject(R.id.incorrect)
	TextView incorrectView;

	@ViewInject(R.id.correctRate)
	TextView correctRateView;

	@ViewInject(R.id.ranking)
	TextView rankingView;

	@ViewInject(R.id.rankingList)
	ListView rankingList;

	@ViewInject(R.id.topTitle)
	RelativeLayout topTitle;
	@ViewInject(R.id.topInfos)
	LinearLayout topInfos;

	RankingAdapter3 rankingAdapter;
	private String pgId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// title is a base-class field, so assigning it first means it already holds the text while
		// super.onCreate runs.
		title = getString(R.string.talentRanking);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_every_questions_ranking);
		// Fills the @ViewInject fields. They stay null until this call, so it must follow
		// setContentView and come before any view is touched.
		ViewUtils.inject(this);
		if (!AppUtils.isLoggedIn(this)) {
			topTitle.setVisibility(View.GONE);
			topInfos.setVisibility(View.GONE);
		}
		loadRanking();
	}

	private void loadRanking() {
		pgId = getIntent().getStringExtra("pgId");
		String actionStr = "everyDayResultRank";
		// A non-empty pgId switches the action to everyDayPG5ResultRank and is also sent as a
		// parameter. A null or empty pgId keeps everyDayResultRank and sends no pgId.
		if (!TextUtils.isEmpty(pgId)) {
			actionStr = "everyDayPG5ResultRank";
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		if (!TextUtils.isEmpty(pgId))
			params.put("pgId", pgId);
		HttpUtil.postRequest(this, AppConfig.BASE_URL + actionStr,
				new RankingCallback(this, this), params);
	}
}
