/*
 * Reads the activity's mode and whether a quiz exists, then records the review url and channel. It
 * posts one code to handlerTime: 900 for mode "2", otherwise 800 or 8 depending on existQuiz.
 * These codes match the cases MessageHandler uses to set up playButton.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测活动模式和是否有题目
 */
class ExistQuizCallback extends StringCallback {

	final NewSingingMainActivity activity;
	ExistQuizCallback(NewSingingMainActivity activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String responseString) {
		JSONObject jsonObjecta;
		try {
			jsonObjecta = new JSONObject(responseString);
			// The fallback applies only when videoReviewUrl is absent from the response.
			String defaultUrl = jsonObjecta.optString("videoReviewUrl", "http://www.baidu.com");
			activity.defaultUrl = defaultUrl;
			if (jsonObjecta.optString("mode").equals("2")) {
				activity.channelText = "2";
				activity.handlerTime.sendEmptyMessage(900);

			} else {
				// A missing mode leaves channelText empty. MessageHandler's case 8 treats that
				// like any value other than "1".
				activity.channelText = jsonObjecta.optString("mode");
				// optBoolean yields false when existQuiz is absent, so that case posts 8.
				boolean existquiz = jsonObjecta.optBoolean("existQuiz");
				Log.e("existquiz", "" + existquiz);
				if (!existquiz) {
					activity.handlerTime.sendEmptyMessage(8);

				} else {
					activity.handlerTime.sendEmptyMessage(800);

				}
			}

		} catch (JSONException e) {
			activity.show("服务器繁忙，请稍后再试！");
			e.printStackTrace();
		}

	}
}
