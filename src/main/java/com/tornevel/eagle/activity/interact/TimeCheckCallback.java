/*
 * Compares the server's lastUpdateTime with the stored one: a newer server time starts the
 * free-question download, otherwise FreeLevelslistActivity opens directly.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.TimeBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.google.gson.Gson;

class TimeCheckCallback extends BaseJsonCallback {
	final StoneActivity outer;

	TimeCheckCallback(StoneActivity stoneActivity, DialogCallback dialog) {
		super(dialog);
		this.outer = stoneActivity;
	}

	@Override
	public void onSuccess(String json) {
		Gson gson = new Gson();
		TimeBean timeBean = gson.fromJson(json, TimeBean.class);
		long lastUpdateTime = Prefs.getLong2("lastUpdateTime");
		// The stored time is passed on so StoneLoadCallback can tell a stored time of zero from a
		// later one when picking its loading text.
		if (timeBean.lastUpdateTime > lastUpdateTime) {
			super.onFinish();
			outer.requestFreeQuestions(gson, lastUpdateTime);
		} else {
			Intent intent = new Intent();
			intent.setClass(outer, FreeLevelslistActivity.class);
			outer.startActivity(intent);
			super.onFinish();
		}
	}
}
