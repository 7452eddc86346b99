/*
 * On a successful list response, parses the server's currentTime with Gson. It compares that time
 * with the one stored under "bijiaoshijian". When isSameWeek returns false, the "levelgame"
 * counter resets to 0 and the new time is stored. The next comparison then uses the new time.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.InteractListBean;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

/**
 * 比较服务器时间与保存的时间，不一致时重置关卡并保存新时间
 */
class InteractListCallback2 extends BaseJsonCallback {
	final InteractActivity activity;
	InteractListCallback2(InteractActivity activity, DialogCallback cb) {
		super(cb);
		this.activity = activity;
	}

	@Override
	public void handleSuccess(String json) {
		InteractListBean model = new Gson().fromJson(json, InteractListBean.class);
		if (!InteractActivity.isSameWeek(model.currentTime, Prefs.getString2("bijiaoshijian"))) {
			Prefs.putInt("levelgame", 0);
			Prefs.putString("bijiaoshijian", model.currentTime);
		}
	}
}
