/*
 * Decides what opening the quiz entry does, based on the status response. Mode "2" launches
 * TingjianlaActivity with the stored user id, nickname and avatar. Otherwise, a quiz whose
 * updateTime equals the stored serverTimestr is routed by answer progress, while any other quiz
 * resets progress and asks the activity to load its questions. When no quiz exists, the server's
 * msg is shown.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;
import com.obsario.module.h5.view.TingjianlaActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动状态
 */
class QuizStatusCallback extends StringCallback {

	final NewSingingMainActivity activity;
	QuizStatusCallback(NewSingingMainActivity activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String responseString) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(responseString);
			String defaultUrl = jsonObject.optString("videoReviewUrl", "http://www.baidu.com");
			activity.defaultUrl = defaultUrl;
			if (jsonObject.optString("mode").equals("2")) {
				activity.channelText = "2";
				String userId = PreferenceUtil.getString2("uid");
				String nickName = PreferenceUtil.getString2("nickName");
				String headicon = PreferenceUtil.getString2("headIcon");
				Intent intent = new Intent(activity, TingjianlaActivity.class);
				intent.putExtra("index", "xsd");
				intent.putExtra("userID", userId);
				intent.putExtra("userNickName", nickName);
				intent.putExtra("userAvatar", headicon);
				intent.putExtra("stars", "10");
				// Request code 0x10 (16) identifies this launch when its result comes back to the
				// activity.
				activity.startActivityForResult(intent, 0x10);
			} else {
				boolean existQuiz = jsonObject.optBoolean("existQuiz");
				if (existQuiz) {
					long updatetime2 = jsonObject.optLong("updateTime");
					// quizId is stored in every existQuiz case, before the freshness check.
					PreferenceUtil.putString("questionidnew", jsonObject.optString("quizId"));
					String updatetimeStr = jsonObject.optString("updateTime").toString().trim();
					String updatetimeStri = PreferenceUtil.getString2("serverTimestr").toString().trim();
					// QuizTimeCallback writes serverTimestr just before it starts
					// SongUploadThread. Both sides are trimmed strings, so "1700" and " 1700 "
					// count as equal.
					if (updatetimeStr.equals(updatetimeStri)) {
						int quesjilu2 =PreferenceUtil.getInt2("quesjilu2") ;
						int questionssizi=PreferenceUtil.getInt2("questionssizi");
						// For example, quesjilu2 3 and questionssizi 5 post 0, which opens the
						// level screen. Values of 5 and 5 post 1.
						if (quesjilu2!= questionssizi) { // 题目未答完
							activity.handlerTime.sendEmptyMessage(0);
						}
						else { // 已全部答完
							activity.handlerTime.sendEmptyMessage(1);
						}
					} else {
						Log.e("latizhong", "拉题中。。。。。。。。。。");
						// Progress is reset to 0 before loading, so the comparison above counts
						// answers from zero for the new set.
						PreferenceUtil.putInt("quesjilu2", 0);
						activity.loadInteractiveQuestions(jsonObject.optLong("currentTime"), updatetime2);
					}
				} else {
					String msg = jsonObject.optString("msg");
					// optString returns an empty string when msg is absent, so show then receives
					// an empty message.
					activity.show(msg + "");
				}
			}
		} catch (JSONException e) {
			activity.show("服务器繁忙，请稍后再试！");
			e.printStackTrace();
		}
	}
}
