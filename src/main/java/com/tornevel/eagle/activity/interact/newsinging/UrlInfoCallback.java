/*
 * Parses the nested urlInfo object and keeps the one url that activity.count selects, storing it
 * in an activity field. It then posts count to handlerH5, whose codes match TabHandler's cases.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 格外参数
 */
class UrlInfoCallback extends StringCallback {

	final NewSingingMainActivity activity;
	UrlInfoCallback(NewSingingMainActivity activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String responseString) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(responseString);
			// urlInfo arrives as a JSON string and is parsed a second time. If it is absent,
			// parsing the empty string throws, and no message is posted.
			JSONObject obj = new JSONObject(jsonObject.optString("urlInfo"));
			// count decides which urlInfo entry is kept, and the target fields are reused:
			// index 4 stores votteryUrl in pendingText. Negative indexes store nothing.
			if (activity.count == 1) {
				activity.quizTitle = obj.optString("programInfoUrl");
			}
			if (activity.count == 2) {
				activity.quizType = obj.optString("songDownUrl");
			}
			if (activity.count == 3) {
				activity.levelText = obj.optString("videoUrl");
			}
			if (activity.count == 4) {
				activity.pendingText = obj.optString("votteryUrl");
			}
			if (activity.count == 5) {
				activity.emptyText = obj.optString("praiseUrl");
			}
			if (activity.count == 6) {
				activity.quizId =obj.optString("descUrl") ;
			}
			// The message is posted for every count, including counts that stored nothing, so the
			// handler still runs for -1 and -5.
			activity.handlerH5.sendEmptyMessage(activity.count);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
