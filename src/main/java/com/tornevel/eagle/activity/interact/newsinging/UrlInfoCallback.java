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
			JSONObject obj = new JSONObject(jsonObject.optString("urlInfo"));
			// pointsIndex decides which urlInfo entry is kept, and the target fields are reused:
			// index 4 stores votteryUrl in shareTitle. Negative indexes store nothing.
			if (activity.pointsIndex == 1) {
				activity.videoUrl = obj.optString("programInfoUrl");
			}
			if (activity.pointsIndex == 2) {
				activity.picUrl = obj.optString("songDownUrl");
			}
			if (activity.pointsIndex == 3) {
				activity.shareUrl = obj.optString("videoUrl");
			}
			if (activity.pointsIndex == 4) {
				activity.shareTitle = obj.optString("votteryUrl");
			}
			if (activity.pointsIndex == 5) {
				activity.shareContent = obj.optString("praiseUrl");
			}
			if (activity.pointsIndex == 6) {
				activity.quizId =obj.optString("descUrl") ;
			}
			// The index becomes the message code, so TabHandler's cases must match the branches
			// above.
			activity.quizHandler.sendEmptyMessage(activity.pointsIndex);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
