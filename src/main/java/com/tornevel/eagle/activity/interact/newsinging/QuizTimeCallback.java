/*
 * Compares the quiz's start and end times with the local time given at construction. Inside that
 * window it saves the end time and starts SongUploadThread; otherwise it posts 6 (ended) or 7 (not
 * started) to handlerTime.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.ActivityCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开关和时间
 */
class QuizTimeCallback extends ActivityCallback {
	private final Long localTime;
	private final long serverTime;
	final NewSingingMainActivity activity5;
	QuizTimeCallback(NewSingingMainActivity activity5, NetBaseActivity context, Long localTime, long serverTime) {
		super(context);
		this.activity5 = activity5;
		this.localTime = localTime;
		this.serverTime = serverTime;
	}

	@Override
	public void onSuccess4(String responseString) {
		Log.e("result", "" + responseString.toString());
		JSONObject jsonObject;
		// If parsing fails, quizStartTime stays 0 and lastClickTime keeps its previous value, so
		// the first branch cannot run.
		Long quizStartTime = 0L;
		try {
			jsonObject = new JSONObject(responseString);
			activity5.lastClickTime = jsonObject.getLong("quizEndtime");
			quizStartTime = jsonObject.getLong("quizStartTime");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The window is start ≤ local < end. For example, with start 1000 and end 2000, a local
		// time of 1500 saves, 2500 posts 6, and 500 or exactly 2000 posts 7.
		if (localTime >= quizStartTime && quizStartTime != 0 && activity5.lastClickTime > localTime) {
			PreferenceUtil.putLong("serverTime2", activity5.lastClickTime);
			// QuizStatusCallback compares this serverTimestr with updateTime to decide whether the
			// questions are already in place.
			PreferenceUtil.putString("serverTimestr", "" + serverTime);

			new SongUploadThread(this, responseString).start();  //保存题库
		} else if (activity5.lastClickTime < localTime) {
			activity5.handlerTime.sendEmptyMessage(6);
		} else {
			activity5.handlerTime.sendEmptyMessage(7);
		}
	}

}
