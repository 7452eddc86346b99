/*
 * Response handler that clears the stored music url, reads the new url from the nested urlInfo
 * object into the activity's pendingUrl, and posts message 4. The activity's handler then stores
 * that url.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MusicUrlCallback extends StringCallback{
	final RankingMusicActivity activity;
	
	MusicUrlCallback(RankingMusicActivity activity, DialogMessageCallback callback){
		super(callback);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess2(String result) {
		// Cleared before parsing, so a malformed reply leaves the stored url empty.
		PreferenceUtil.putString("musciurl","");
		try {
			JSONObject jsonObject = new JSONObject(result);
			// A missing urlInfo yields an empty string, which fails to parse and ends in the catch
			// below.
			JSONObject urlInfo = new JSONObject(jsonObject.optString("urlInfo"));
			activity.pendingUrl = urlInfo.optString("votteryUrl");
			activity.handler.sendEmptyMessage(4);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
