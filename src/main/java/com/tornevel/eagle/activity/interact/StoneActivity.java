/*
 * Hub screen for quizzes. It shows the stored total credit and rank and refreshes them on every
 * resume; its button handlers either open the reward, ranking, video and nearby screens or send
 * server requests. The live path sends getQuiz, then getAllGroupAndQuestions for one quiz, and
 * handleQuizLevels turns the levels reply into the next step based on the server time. Free play
 * first sends isExistNewQuestions, and later getAllFreeQuestions with the stored question version.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.dialog.CountdownDialog;
import com.tornevel.eagle.dialog.LoadingDialog;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.LevelsListBean;
import com.tornevel.eagle.model.QuizBean;
import com.tornevel.eagle.service.ImageDownloadService;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class StoneActivity extends NetBaseActivity {
	
	LoadingDialog loadingDialog2;
	private CountdownDialog dialog;
	Handler handler = new StoneHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.show();
		setContentView(R.layout.activity_stone);
		refreshRankings();

		startSearchService();
	}
	
	/**
	 * 启动dlna 服务
	 */
	private void startSearchService() {
		// Started by action string, not by class, limited to this app's package. No service in this build
		// (neither the manifest nor the DLNA stand-in) declares the action, so nothing starts.
		Intent service = new Intent("com.geniusgithub.allshare.search_device");
		service.setPackage(getPackageName());
		startService(service);
	}

	/**
	 * 刷新排名
	 */
	private void refreshRankings() {
		// Both numbers come from stored preferences, so they show whatever was last saved;
		// onResume runs this again so that a return from another screen picks up new values.
		int rank = Prefs.getInt2("userSumRank");
		int credit = Prefs.getInt2("userSumCredit");
		((TextView) findViewSafe(R.id.stone_integration_tv)).setText(String
				.valueOf(credit));
		((TextView) findViewSafe(R.id.stone_ranking_tv)).setText(String
				.valueOf(rank));
	}

	/**
	 * 奖励说明
	 * 
	 * @param v
	 */
	public void jumpReward(View v) {
		openActivity(RewardActivity.class);
	}

	/**
	 * 积分排名
	 * 
	 * @param v
	 */
	public void jumpRanking(View v) {
		openActivity(RankingActivity.class);
	}

	/**
	 * 直播互动
	 * 
	 * @param v
	 */
	public void jumpLevelslist(View v) {
		// Every request here sends the same base fields: uid, the version name and ctype "1".
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");

		HttpHelper.request(this, AppConfig.baseUrl + "getQuiz", new QuizResponseCallback(this, this), params);
		
	}

	/**
	 * 请求本期答题的全部关卡和题目
	 */
	void requestGroupQuestions(Gson gson, QuizBean quiz) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		// quizId limits the reply to one quiz's groups and questions; the quiz and gson go to
		// QuizCacheCallback rather than the server.
		params.put("quizId", String.valueOf(quiz.quizId));

		HttpHelper.request(this, AppConfig.baseUrl + "getAllGroupAndQuestions", new QuizCacheCallback(this, this, quiz, gson), params);
	}

	void handleQuizLevels(final Gson gson, QuizBean quiz, String session) {
		LevelsListBean levelsList = gson.fromJson(session, LevelsListBean.class);
		// The quiz is open when the server time lies in [quizStartTime, quizEndtime], both ends
		// included. With start 1000 and end 2000, a time of 1000 or 2000 opens the levels, 999
		// shows a countdown and 2001 shows the ended message.
		if (quiz.currentTime >= levelsList.quizStartTime
				&& quiz.currentTime <= levelsList.quizEndtime) {
			// The levels list is placed on the application instance before the image download
			// service is started.
			EagleApplication.getInstance().levelsList = levelsList;
			//启动图片下载服务
			Intent intent = new Intent(this, ImageDownloadService.class);
			startService(intent);
			//获取答题页面
			Bundle bundle = getIntent().getExtras();
			// Needs extras on the launching intent, because getExtras returns null without them;
			// InteractItemClickListener supplies the id and title.
			bundle.putLong("currentTime", quiz.currentTime);
			
			// The start time is set only while it is still 0, so later entries keep the first
			// recorded server time.
			if (MyService.startTime == 0) {
				MyService.setRunning(true);
				MyService.setStartTime(quiz.currentTime);
			}
			//保存答题id
			Prefs.putString("quizIds", String.valueOf(quiz.quizId));
			// FLAG_ACTIVITY_SINGLE_TOP reuses a LevelslistActivity already on top instead of
			// stacking a second one.
			jumpWithExtrasAndFlags(LevelslistActivity.class, bundle, Intent.FLAG_ACTIVITY_SINGLE_TOP);
		} else if (quiz.currentTime < levelsList.quizStartTime) {
			// Before the start, a countdown dialog is built from the server time and the start
			// time; onDestroy cancels it if it is still showing.
			dialog = new CountdownDialog(this, quiz.currentTime,
					levelsList.quizStartTime);
			dialog.show();
		} else if (quiz.currentTime > levelsList.quizEndtime) {
			onMessage("直播互动已经结束，每周六19:00准时开启！");
		}
	}
	

	/**
	 * 自由答题
	 * 
	 * @param v
	 */
	public void jumpFreedomPlay(View v) {
		requestNewQuestionsCheck();
		MobclickAgent.onEvent(this, "PlayFreedom");
	}

	private void requestNewQuestionsCheck() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");

		HttpHelper.request(this, AppConfig.baseUrl + "isExistNewQuestions", new TimeCheckCallback(this, this), params);
	}

	// 请求全部自由答题题目
	void requestFreeQuestions(Gson gson, long currentTime) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		// Besides the base fields, the stored qVer is sent; currentTime and gson go to
		// StoneLoadCallback, not to the server.
		params.put("qVer", String.valueOf(Prefs.getInt2("qVer")));

		HttpHelper.request(this, AppConfig.baseUrl + "getAllFreeQuestions", new StoneLoadCallback(this, this, currentTime, gson), params);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshRankings();
	}

	@Override
	protected void onDestroy() {
		// The dialog is created only on the before-start path, so it may still be null here.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
		super.onDestroy();
	}

	public void jumpVidoList(View view) {
		openActivity(VideoListActivity.class);
	}

	public void jumpNearList(View view) {
		openActivity(NearActivity.class);
	}

}
