/*
 * Parses the praise list response into NewZanListBean and keeps the cheer count in shared
 * preferences.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.util.Log;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.NewZanListBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

/**
 * Stores the list and the cheer count, then has the handler show the list (message 0).
 */
class ZanListCallback extends BaseJsonCallback {
	final KindergartenInfoZan activity;

	ZanListCallback(KindergartenInfoZan activity, DialogCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		Log.e("resultgege", result);
		activity.zanList = new Gson().fromJson(result, NewZanListBean.class);
		// cheerNum arrives as text; Integer.parseInt throws NumberFormatException unless it is a
		// whole number.
		Prefs.putInt("cheerCard", Integer.parseInt(activity.zanList.cheerNum));
		// The views are updated by message 0 on the handler, not in this callback.
		activity.handler.sendEmptyMessage(0);
	}
}
