/*
 * Both startup requests go out together through HttpHelper.request with the same base parameters,
 * and each callback is given this service. The package-private methods below are the follow-up
 * steps and are not called from within this class. Results are kept in PreferenceUtil, not in
 * fields. START_NOT_STICKY means the service is not restarted after being killed, and each new
 * start sends both requests again.
 */
package com.tornevel.eagle.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AdvListBean;
import com.tornevel.eagle.net.HttpHelper;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Started at launch: loads the system settings (getSystemInitInfo) and the quiz and bubble state
 * (getAdvertiseInfo); when these are newer than the stored copies it fetches the quiz groups and
 * the free questions. MainActivity stops it.
 */
public class PretreatmentService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The two requests are independent, so either answer may come first.
		HttpHelper.request(this, AppConfig.baseUrl + "getSystemInitInfo", new SystemInitCallback(this), commonParams());
		HttpHelper.request(this, AppConfig.baseUrl + "getAdvertiseInfo", new AdvListCallback(this), commonParams());
		return START_NOT_STICKY;
	}

	private HashMap<String, String> commonParams() {
		// Each call builds a fresh map, so the keys the follow-ups add never leak into other
		// requests.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		return params;
	}

	/**
	 * 请求本期答题的全部关卡和题目
	 */
	void requestAllGroupAndQuestions(long updateTime, int quizId) {
		HashMap<String, String> params = commonParams();
		params.put("quizId", String.valueOf(quizId));
		// updateTime goes only to the callback; the server sees just quizId and the base
		// parameters.
		HttpHelper.request(this, AppConfig.baseUrl + "getAllGroupAndQuestions", new GroupQuestionsCallback(this, updateTime), params);
	}

	/**
	 * 请求全部自由答题题目
	 */
	void requestAllFreeQuestions(Gson gson, long lastUpdateTime) {
		HashMap<String, String> params = commonParams();
		// The server gets the stored question version qVer, and the Gson instance goes to the
		// callback.
		params.put("qVer", String.valueOf(PreferenceUtil.getInt2("qVer")));
		HttpHelper.request(this, AppConfig.baseUrl + "getAllFreeQuestions", new FreeQuestionsCallback(this, gson), params);
	}

	/**
	 * Stores the message counts and the newer bubble times, and shows the quiz tab's bubble (key
	 * "2") while a quiz not yet seen exists.
	 */
	void applyAdvBubbles(AdvListBean adv) {
		// The counts are overwritten every time, unlike the bubble values below.
		PreferenceUtil.putInt("messageSysCount", adv.messageSysCount);
		PreferenceUtil.putInt("messgeAtMeCount", adv.messgeAtMeCount);
		// A quiz id of 0 means none. The flag is raised only when the id changes: stored 5 and
		// received 6 sets it, while receiving 5 again leaves the flag as it was.
		if (adv.singkidsQuizId != 0 && adv.singkidsQuizId != PreferenceUtil.getInt2("singkidsQuizId")) {
			PreferenceUtil.putInt("singkidsQuizId", adv.singkidsQuizId);
			PreferenceUtil.putBoolean("singkidsQuizBuble", true);
		}
		// Times only move forward: a bubble is raised when the received time exceeds the stored
		// one, so a repeated or older time changes nothing.
		if (adv.netActivitysBubleTime > PreferenceUtil.getLong2("netActivitysBubleTime")) {
			PreferenceUtil.putLong("netActivitysBubleTime", adv.netActivitysBubleTime);
			PreferenceUtil.putBoolean("netActivitysBuble", true);
		}
		if (adv.spotActivitysBubleTime > PreferenceUtil.getLong2("spotActivitysBubleTime")) {
			PreferenceUtil.putLong("spotActivitysBubleTime", adv.spotActivitysBubleTime);
			PreferenceUtil.putBoolean("spotActivitysBuble", true);
		}
		// Only the quiz bubble is broadcast, with its stored value, so a flag raised earlier and
		// not yet cleared is sent again as true.
		Bundle bundle = new Bundle();
		bundle.putBoolean("2", PreferenceUtil.getBoolean2("singkidsQuizBuble"));
		Intent intent = new Intent("com.tornevel.eagle.action.TAB_BUBBLE");
		intent.putExtra("bubble", bundle);
		sendBroadcast(intent);
	}
}
