package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.InteractListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

/**
 * 时间
 * 
 */
class InteractTimeCallback extends StringCallback {
	final InteractActivity activity;

	InteractTimeCallback(final InteractActivity activity,
			DialogMessageCallback messageCallback) {
		super(messageCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String t) {
		InteractListBean beans = new Gson().fromJson(t, InteractListBean.class);
		boolean isSameDate = InteractActivity.isSameWeek(beans.currentTime,
				PreferenceUtil.getString2("bijiaoshijian"));
		// When the server date is in a different week from the stored one, "levelgame" resets to 0 and
		// the new time is stored.
		if (!isSameDate) {
			PreferenceUtil.putInt("levelgame", 0);
			PreferenceUtil.putString("bijiaoshijian", beans.currentTime);
		}
	}
}
