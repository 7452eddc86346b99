/*
 * Compares the calendar day of the server's currentTime with the stored serverTime, then posts the
 * stored everymusic value to handlerQuestions. On a new day it resets the progress counters, sets
 * everymusic to 1 and stores the new time. On the same day it keeps everymusic, and it resets the
 * counters unless that value is 3.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.DateUtils2;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器时间
 */
class ServerTimeCallback extends StringCallback {

	final NewSingingMainActivity activity;
	ServerTimeCallback(NewSingingMainActivity activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String responseString) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(responseString);
			long currentTime = jsonObject.optLong("currentTime");
			final long serverTime = PreferenceUtil.getLong2("serverTime");

			// Only the yyyy-MM-dd part is compared, so two times hours apart on the same date
			// count as the same day.
			if (TextUtils.equals(DateUtils2.formatDate(new Date(currentTime), "yyyy-MM-dd"), DateUtils2.formatDate(
					new Date(serverTime), "yyyy-MM-dd"))) {
				// everymusic must parse as an integer. A NumberFormatException here is not caught
				// by the JSONException handler below.
				int donghua = Integer.parseInt(PreferenceUtil.getString2("everymusic"));
				int guquanka = Integer.parseInt(PreferenceUtil.getStringWithDefault("newguankas", "1"));

				if (donghua == 3) {
					activity.handlerQuestions.sendEmptyMessage(donghua);
				} else {
					// Any stored value other than 3 clears quesjilu and newlevelgame before being
					// posted. For example, a stored 2 is posted as 2 after the reset.
					PreferenceUtil.putInt("quesjilu", 0);
					PreferenceUtil.putInt("newlevelgame", 0);
					int donghua2 = Integer.parseInt(PreferenceUtil.getString2("everymusic"));
					activity.handlerQuestions.sendEmptyMessage(donghua2);
				}

			} else {

				PreferenceUtil.putInt("newlevelgame", 0);
				PreferenceUtil.putInt("quesjilu", 0);
				PreferenceUtil.putString("everymusic", 1 + "");
				PreferenceUtil.putLong("serverTime", currentTime);
				PreferenceUtil.putInt("newlevelgame", 0);

				// Because everymusic was just set to "1", this re-read always posts 1 on a new
				// day.
				int donghua = Integer.parseInt(PreferenceUtil.getString2("everymusic"));
				activity.handlerQuestions.sendEmptyMessage(donghua);
			}

		} catch (JSONException e) {
			activity.show("服务器繁忙，请稍后再试！");
			e.printStackTrace();
		}
	}
}
